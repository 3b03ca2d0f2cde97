/*
 * Holds the tracking details of one booked journey and turns them into two forms: an
 * analytics-style Bundle with optional keys, and a Parcel that the nested Creator reads back. The
 * write order in writeToParcel and the read order in createFromParcel must stay identical, because
 * a Parcel carries no field names. The companion object derives the journey phase label and the
 * minutes left to departure from the current time in the default time zone, so callers can fill
 * journeyPhase and minsToDeparture.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class JourneyInformationModel(
    var bookingId: String = "",
    var bookingCompositeKey: String? = null,
    var direction: String? = null,
    var progress: Double = 0.0,
    var isGeoLocationOn: Boolean = false,
    var isGeoLocationAllowed: Boolean = false,
    var isNotificationAllowed: Boolean = false,
    var ticketType: String? = null,
    var liveJourneyModel: LiveJourneyModel? = null,
    var carrierCode: String? = null,
    var transportType: String? = null,
    var journeyPhase: String? = null,
    var minsToDeparture: Long = 0L,
    var userProfileId: String? = null,
    var provider: String = "",
    var airportTransferMinPrice: String = "",
    var departurePositionId: String? = null,
    var departurePositionName: String? = null,
    var arrivalPositionId: String? = null,
    var arrivalPositionName: String? = null,
    var recommendationAvailable: Boolean? = null,
    var recommendationPriceShown: Boolean? = null,
    var platform: String? = null
) : TrackingEventsBaseModel(), Parcelable {

    /**
     * Declared outside the constructor, so neither this field nor segmentsPhases is written to the
     * parcel or the bundle, and both come back null after a parcel round trip.
     */
    var notificationsStatus: String? = null
    var segmentsPhases: List<String>? = null

    /**
     * Nullable fields become keys only when they have a value, so a reader must check for a key's
     * presence rather than expect null. Non-null fields are always written.
     */
    fun toBundle(): Bundle = Bundle().apply {
        direction?.let { putString("direction", it) }
        transportType?.let { putString("transportType", it) }
        journeyPhase?.let { putString("journeyPhase", it) }
        ticketType?.let { putString("ticketType", it) }
        departurePositionId?.let { putString("departurePositionId", it) }
        departurePositionName?.let { putString("departurePositionName", it) }
        arrivalPositionId?.let { putString("arrivalPositionId", it) }
        arrivalPositionName?.let { putString("arrivalPositionName", it) }
        recommendationAvailable?.let { putBoolean("recommendationAvailable", it) }
        recommendationPriceShown?.let { putBoolean("recommendationPriceShown", it) }
        // Platform is left out when it is empty as well as when it is null, unlike the other
        // optional strings.
        if (platform.isNullOrEmpty().not()) {
            putString("platform", platform)
        }

        putString("bookingId", bookingId)
        putString("provider", provider)
        putLong("minsToDeparture", minsToDeparture)
        putString("airportTransferMinPrice", airportTransferMinPrice)
        putBoolean("isGeoLocationOn", isGeoLocationOn)
        putBoolean("isNotificationAllowed", isNotificationAllowed)
        putBoolean("isGeoLocationAllowed", isGeoLocationAllowed)
        // The live journey keys appear only when a live journey model is attached.
        liveJourneyModel?.let {
            putBoolean("isLiveJourney", it.isLiveJourney)
            putString("intermediateStops", it.intermediateStops)
            putString("platformUpdates", it.platformUpdates)
            putString("interruptionUpdates", it.interruptionUpdates)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(bookingId)
            writeString(bookingCompositeKey)
            writeString(direction)
            writeDouble(progress)
            writeInt(if (isGeoLocationOn) 1 else 0)
            writeInt(if (isGeoLocationAllowed) 1 else 0)
            writeInt(if (isNotificationAllowed) 1 else 0)
            writeString(ticketType)
            // A 0 or 1 marker goes before the nested model so the reader knows whether to parse
            // it. The reader checks this same marker before calling
            // LiveJourneyModel.createFromParcel.
            if (liveJourneyModel == null)
                writeInt(0)
            else {
                writeInt(1)
                liveJourneyModel?.writeToParcel(this, flags)
            }
            writeString(carrierCode)
            writeString(transportType)
            writeString(journeyPhase)
            writeLong(minsToDeparture)
            writeString(userProfileId)
            writeString(provider)
            writeString(airportTransferMinPrice)
            writeString(departurePositionId)
            writeString(departurePositionName)
            writeString(arrivalPositionId)
            writeString(arrivalPositionName)
            // A nullable Boolean takes two ints: 0 alone means null, and 1 is followed by 1 for
            // true or 0 for false. The reader undoes this with the nested readInt.
            if (recommendationAvailable == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (recommendationAvailable == true) 1 else 0)
            }
            if (recommendationPriceShown == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (recommendationPriceShown == true) 1 else 0)
            }
            writeString(platform)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyInformationModel> {
        override fun createFromParcel(parcel: Parcel): JourneyInformationModel {
            // Arguments are read in constructor order, which matches the write order. The !! on
            // bookingId, provider and airportTransferMinPrice holds because those non-null fields
            // are always written as strings.
            return JourneyInformationModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else LiveJourneyModel.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JourneyInformationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Compares now with three boundaries: departure minus 12 hours, departure minus 4 hours,
         * and arrival plus 2 hours. The first boundary that now is at or before picks the phase,
         * and later times fall to the post-travel branch. Example: with departure at 18:00,
         * arrival at 20:00 and now 15:00, the preparation end is 14:00 and the travel end is
         * 22:00. Now is after 14:00 and no later than 22:00, so the result is "travelling".
         */
        fun getJourneyPhase(departureTime: BetterDateTime?, arrivalTime: BetterDateTime?): String {
            // Phases: up to 12h before departure, up to 4h before departure,
            // up to 2h after arrival, and afterwards.
            val time = BetterDateTime.now(TimeZone.getDefault())
            val travelEndTime = arrivalTime?.plusHours(2)
            val preparationEndTime = departureTime?.minusHours(4)
            val prePreparationEndTime = departureTime?.minusHours(12)

            val phasePrePreparation = JourneyPhase.PRE_PREPARATION.toString()
            val phasePreparation = JourneyPhase.PREPARATION.toString()
            val phaseTravelling = JourneyPhase.TRAVELLING.toString()
            val phasePostTravel = JourneyPhase.POST_TRAVEL.toString()

            val phase = when {
                time.lteq(prePreparationEndTime) -> {
                    phasePrePreparation
                }
                time.gt(prePreparationEndTime) && time.lteq(preparationEndTime) -> {
                    phasePreparation
                }
                time.gt(preparationEndTime) && time.lteq(travelEndTime) -> {
                    phaseTravelling
                }
                else -> {
                    phasePostTravel
                }
            }

            // The enum name is lowercased, so PRE_PREPARATION becomes "pre_preparation".
            return phase.lowercase(java.util.Locale.getDefault())
        }

        fun getMinsToDeparture(departureTime: BetterDateTime?): Long {

            val time = BetterDateTime.now(TimeZone.getDefault())
            // The millisecond gap is converted with toMinutes, which drops the remainder. For
            // example, 119,999 ms gives 1 minute.
            val millisUntilDeparture = time.millisecondsUntil(departureTime)
            return (TimeUnit.MILLISECONDS.toMinutes(millisUntilDeparture))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JourneyInformationModel> = Creator()

        enum class JourneyPhase {
            PRE_PREPARATION,
            PREPARATION,
            TRAVELLING,
            POST_TRAVEL
        }
    }

}
