/*
 * Holds booking and journey details for tracking events and turns them into two forms: a Bundle of
 * event parameters built by toBundle, and a Parcel written by writeToParcel and read back by the
 * nested Creator. The parcel format is positional, so Creator must read values in exactly the
 * order writeToParcel writes them. Nullable Booleans and the nested LiveJourneyModel are each
 * preceded by a 0/1 presence flag. The companion derives a lowercase journey-phase string and a
 * minute count to departure from the current time in the default time zone.
 */
package com.ellaro.rosie.tracking.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import hirondelle.date4j.BetterDateTime
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * events that we use the complete information about the booking
 */
data class JourneyInformationModel(override var uuid: String = "",
                                   override var locale: Locale? = null,
                                   var bookingId: String = "",
                                   var bookingCompositeKey: String? = null,
                                   var direction: String? = null,
                                   var progress: Double =0.0,
                                   var isGeoLocationOn: Boolean = false,
                                   var isGeoLocationAllowed: Boolean = false,
                                   var isNotificationAllowed: Boolean = false,
                                   var ticketType: String? = null,
                                   var liveJourneyModel: LiveJourneyModel? = null,
                                   var carrierCode: String? = null,
                                   var transportType: String? = null,
                                   var journeyPhase: String?= null,
                                   var minsToDeparture: Long = 0,
                                   var userProfileId: String? = null,
                                   var provider: String = "",
                                   var airportTransferMinPrice: String = "",
                                   var departurePositionId: String?= null,
                                   var departurePositionName: String?= null,
                                   var arrivalPositionId: String?= null,
                                   var arrivalPositionName: String?= null,
                                   var recommendationAvailable: Boolean?= null,
                                   var recommendationPriceShown: Boolean?= null,
                                   var platform: String?= null) : TrackingEventsBaseModel(uuid, locale), Parcelable {

    // Declared in the body rather than the constructor, so these are left out of equals, hashCode,
    // toString and copy. They are not written to the bundle or the parcel, so they come back null
    // after parceling.
    var segmentsPhases: List<String>? = null
    var notificationsStatus: String? = null


    // Nullable fields become keys only when non-null, so a missing key means the value was
    // unknown. Non-null fields are always put, even when they hold their empty or zero defaults.
    fun toBundle(): Bundle {
        val bundle = Bundle()
        direction?.let { bundle.putString("direction", it) }
        transportType?.let { bundle.putString("transportType", it) }
        journeyPhase?.let { bundle.putString("journeyPhase", it) }
        ticketType?.let { bundle.putString("ticketType", it) }

        departurePositionId?.let { bundle.putString("departurePositionId", it) }
        departurePositionName?.let { bundle.putString("departurePositionName", it) }
        arrivalPositionId?.let { bundle.putString("arrivalPositionId", it) }
        arrivalPositionName?.let { bundle.putString("arrivalPositionName", it) }
        recommendationAvailable?.let { bundle.putBoolean("recommendationAvailable", it) }
        recommendationPriceShown?.let { bundle.putBoolean("recommendationPriceShown", it) }
        // An empty platform string is treated like null and leaves the key out.
        platform?.let { if (it.isNotEmpty()) { bundle.putString("platform", platform) }}

        bundle.putString("bookingId", bookingId)
        bundle.putString("provider", provider)
        bundle.putLong("minsToDeparture", minsToDeparture)
        bundle.putString("airportTransferMinPrice", airportTransferMinPrice)
        bundle.putBoolean("isGeoLocationOn", isGeoLocationOn)
        bundle.putBoolean("isNotificationAllowed", isNotificationAllowed)
        bundle.putBoolean("isGeoLocationAllowed", isGeoLocationAllowed)
        // Flattens the nested model into top-level keys. Either all four of them appear or none
        // do, depending on whether liveJourneyModel is set.
        liveJourneyModel?.let {model->
            bundle.putBoolean("isLiveJourney", model.isLiveJourney)
            bundle.putString("intermediateStops", model.intermediateStops)
            bundle.putString("platformUpdates", model.platformUpdates)
            bundle.putString("interruptionUpdates", model.interruptionUpdates)

        }

        return bundle
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes values in constructor order, which Creator.createFromParcel mirrors one for one.
    // Adding, removing or reordering a field here without the same change there shifts every later
    // read. Booleans go out as ints 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Locale is written as a Serializable, which allows null. Creator casts the value it reads
        // back to Locale?.
        parcel.writeSerializable(locale)
        parcel.writeString(bookingId)
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(direction)
        parcel.writeDouble(progress)
        parcel.writeInt(if (isGeoLocationOn) 1 else 0)
        parcel.writeInt(if (isGeoLocationAllowed) 1 else 0)
        parcel.writeInt(if (isNotificationAllowed) 1 else 0)
        parcel.writeString(ticketType)
        // The 0/1 flag tells the reader whether to call LiveJourneyModel.CREATOR, which then
        // consumes exactly what the nested writeToParcel wrote.
        if (liveJourneyModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            liveJourneyModel!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(carrierCode)
        parcel.writeString(transportType)
        parcel.writeString(journeyPhase)
        parcel.writeLong(minsToDeparture)
        parcel.writeString(userProfileId)
        parcel.writeString(provider)
        parcel.writeString(airportTransferMinPrice)
        parcel.writeString(departurePositionId)
        parcel.writeString(departurePositionName)
        parcel.writeString(arrivalPositionId)
        parcel.writeString(arrivalPositionName)
        // Keeps the three states of a nullable Boolean as one or two ints: null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (recommendationAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recommendationAvailable!!) 1 else 0)
        }
        if (recommendationPriceShown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recommendationPriceShown!!) 1 else 0)
        }
        parcel.writeString(platform)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyInformationModel> = Creator()

        /**
         * Picks a phase from windows around the trip. For example, with departure at 20:00 and
         * arrival at 23:00, the phase is pre_preparation until 08:00 and preparation from after
         * 08:00 through 16:00. It is travelling from after 16:00 through 01:00 the next day, and
         * post_travel after that. Each window includes its upper bound because of lteq.
         */
        fun getJourneyPhase(departureTime: BetterDateTime?, arrivalTime: BetterDateTime?): String {
            val currentTime = BetterDateTime.now(TimeZone.getDefault())
            val arrivalTimeEnding = arrivalTime?.plusHours(2)
            val departureTimeBeforePrep = departureTime?.minusHours(4)
            val departureTimePrep = departureTime?.minusHours(12)

            return when {
                // The enum name is lowercased, so callers receive strings such as
                // "pre_preparation" rather than the constant name.
                currentTime.lteq(departureTimePrep) -> JourneyPhase.PRE_PREPARATION.toString().lowercase()
                currentTime.gt(departureTimePrep) && currentTime.lteq(departureTimeBeforePrep) -> JourneyPhase.PREPARATION.toString().lowercase()
                currentTime.gt(departureTimeBeforePrep) && currentTime.lteq(arrivalTimeEnding) -> JourneyPhase.TRAVELLING.toString().lowercase()
                else -> JourneyPhase.POST_TRAVEL.toString().lowercase()
            }
        }

        /**
         * Converts the milliseconds from now until departure into minutes. TimeUnit.toMinutes
         * drops the remainder, so 90.5 minutes gives 90.
         */
        fun getMinsToDeparture(departureTime: BetterDateTime?): Long {
            val currentTime = BetterDateTime.now(TimeZone.getDefault())
            return TimeUnit.MILLISECONDS.toMinutes(currentTime.millisecondsUntil(departureTime))
        }

        enum class JourneyPhase {
            PRE_PREPARATION,
            PREPARATION,
            TRAVELLING,
            POST_TRAVEL
        }

    }

    // Reads values in the same order writeToParcel wrote them. The !! calls match the non-null
    // constructor parameters uuid, bookingId, provider and airportTransferMinPrice, so a null read
    // for any of them throws. For each nullable Boolean, the first int read is the presence flag
    // and the second is the value.
    class Creator : Parcelable.Creator<JourneyInformationModel> {
        override fun createFromParcel(parcel: Parcel): JourneyInformationModel {
            return JourneyInformationModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as Locale?,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LiveJourneyModel.CREATOR.createFromParcel(parcel),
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
                    parcel.readString())
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for arrays.
         */
        override fun newArray(size: Int): Array<JourneyInformationModel?> {
            return arrayOfNulls(size)
        }
    }
}
