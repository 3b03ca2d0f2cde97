/*
 * Holds one booking's details and passes them between Android components as a Parcelable, using a
 * hand-written CREATOR that reads fields in exactly the order writeToParcel writes them. Nullable
 * values are written as a 0/1 presence flag followed by the value, lists as a count followed by
 * each element's own parcel form, and enums by name. isUpcomingTicket judges a booking from its
 * last journey segment and its cancelled flag.
 */
package com.ellaro.rosie.bdp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.ClassDto
import com.ellaro.rosie.tickets.data.model.FaresDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.OnwardJourneyDto
import com.ellaro.rosie.tickets.data.model.TicketPassengerDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so an empty instance can be built. isCancelled,
 * journeyInformationModel and onwardJourneyList are var, and the generated equals and hashCode
 * include them, so changing one after construction changes how the object compares.
 */
data class BookingDetailsDto(
        val bookingCompositeKey: String = "",
        val bookingEmail: String = "",
        val bookingId: String = "",
        val bookingReference: String = "",
        val departureStation: String = "",
        val arrivalStation: String = "",
        val direction: String = "",
        val headerImage: Int? = null,
        val departureDate: Long = 0L,
        val arrivalDate: Long = 0L,
        val provider: String = "",
        val platform: String = "",
        val carrierName: String = "",
        val carrierLogoUrl: String = "",
        val bookingDate: String = "",
        val ticketType: TicketType = TicketType.AIR_TICKET,
        val hasSupportedTickets: Boolean = false,
        val displayCancellationOptions: Boolean = false,
        val journeySegments: List<JourneySegmentDto> = listOf(),
        val ticketPassenger: List<TicketPassengerDto> = listOf(),
        val airportTransfers: List<AirportTransferDto> = listOf(),
        var isCancelled: Boolean = false,
        val fares: List<FaresDto> = listOf(),
        val classes: List<ClassDto> = listOf(),
        val isHighlight: Boolean = false,
        val reservationId: String = "",
        val journeyType: JourneyType = JourneyType.ONEWAY,
        var journeyInformationModel: JourneyInformationModel? = null,
        var onwardJourneyList: List<OnwardJourneyDto> = listOf()) : Parcelable {

    /**
     * The companion is named CREATOR, so the class exposes the static CREATOR field that Android
     * looks up when it rebuilds this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingDetailsDto> {
        /**
         * Each read must match writeToParcel in type and position. If a field is added, removed or
         * moved in one method but not the other, every later read takes misaligned bytes.
         */
        override fun createFromParcel(parcel: Parcel): BookingDetailsDto {
            val bookingCompositeKey = parcel.readString()
            val bookingEmail = parcel.readString()
            val bookingId = parcel.readString()
            val bookingReference = parcel.readString()
            val departureStation = parcel.readString()
            val arrivalStation = parcel.readString()
            val direction = parcel.readString()
            // A 0 flag means null and no value follows. Any other flag means an Int follows. For
            // example, the stream 1, 42 yields 42, while the stream 0 yields null and reads
            // nothing more.
            val headerImage: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val departureDate = parcel.readLong()
            val arrivalDate = parcel.readLong()
            val provider = parcel.readString()
            val platform = parcel.readString()
            val carrierName = parcel.readString()
            val carrierLogoUrl = parcel.readString()
            val bookingDate = parcel.readString()
            // Enum valueOf throws IllegalArgumentException when the stored name matches no
            // TicketType constant, so renaming a constant breaks reading parcels that hold the
            // earlier name.
            val ticketType = TicketType.valueOf(parcel.readString())
            val hasSupportedTickets = parcel.readInt() != 0
            val displayCancellationOptions = parcel.readInt() != 0

            val journeySegments: MutableList<JourneySegmentDto> = arrayListOf()
            // Lists are count-prefixed: the size is read first, then that many elements are read,
            // each by its own creator consuming its own bytes. A count of 0 gives an empty list.
            val journeySegmentsSize = parcel.readInt()
            for (j in 0 until journeySegmentsSize) {
                journeySegments.add(JourneySegmentDto.CREATOR.createFromParcel(parcel))
            }

            val ticketPassenger: MutableList<TicketPassengerDto> = arrayListOf()
            val ticketPassengerSize = parcel.readInt()
            for (j in 0 until ticketPassengerSize) {
                ticketPassenger.add(TicketPassengerDto.CREATOR.createFromParcel(parcel))
            }

            val airportTransfers: MutableList<AirportTransferDto> = arrayListOf()
            val airportTransfersSize = parcel.readInt()
            for (j in 0 until airportTransfersSize) {
                // parcelableCreator from kotlinx.parcelize returns the Parcelable.Creator of the
                // named type, so these element types are read through their own parcel format.
                airportTransfers.add(parcelableCreator<AirportTransferDto>().createFromParcel(parcel))
            }

            // This flag sits between airportTransfers and fares in the stream, matching its
            // position in writeToParcel.
            val isCancelled = parcel.readInt() != 0

            val fares: MutableList<FaresDto> = arrayListOf()
            val faresSize = parcel.readInt()
            for (j in 0 until faresSize) {
                fares.add(parcelableCreator<FaresDto>().createFromParcel(parcel))
            }

            val classes: MutableList<ClassDto> = arrayListOf()
            val classesSize = parcel.readInt()
            for (j in 0 until classesSize) {
                classes.add(parcelableCreator<ClassDto>().createFromParcel(parcel))
            }

            val isHighlight = parcel.readInt() != 0
            val reservationId = parcel.readString()
            val journeyType = JourneyType.valueOf(parcel.readString())

            // Same presence-flag scheme as headerImage. The nested model is read only when the
            // flag is non-zero.
            val journeyInformationModel: JourneyInformationModel? = if (parcel.readInt() == 0)
                null
            else JourneyInformationModel.CREATOR.createFromParcel(parcel)

            val onwardJourneyList: MutableList<OnwardJourneyDto> = arrayListOf()
            val onwardJourneyListSize = parcel.readInt()
            for (j in 0 until onwardJourneyListSize) {
                onwardJourneyList.add(OnwardJourneyDto.CREATOR.createFromParcel(parcel))
            }

            // Arguments are positional and must follow the constructor order. Swapping two
            // neighbours of the same type, such as departureStation and arrivalStation, would
            // still compile but would silently exchange their values.
            return BookingDetailsDto(bookingCompositeKey, bookingEmail, bookingId, bookingReference, departureStation,
                    arrivalStation, direction, headerImage, departureDate, arrivalDate, provider, platform, carrierName, carrierLogoUrl,
                    bookingDate, ticketType, hasSupportedTickets, displayCancellationOptions, journeySegments,
                    ticketPassenger, airportTransfers, isCancelled, fares, classes, isHighlight, reservationId,
                    journeyType, journeyInformationModel, onwardJourneyList)
        }

        override fun newArray(size: Int): Array<BookingDetailsDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that the parcelled contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(bookingEmail)
        parcel.writeString(bookingId)
        parcel.writeString(bookingReference)
        parcel.writeString(departureStation)
        parcel.writeString(arrivalStation)
        parcel.writeString(direction)

        // Writes the presence flag that createFromParcel checks before deciding whether to read
        // the Int.
        if (headerImage == null)
            parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(headerImage)
        }

        parcel.writeLong(departureDate)
        parcel.writeLong(arrivalDate)
        parcel.writeString(provider)
        parcel.writeString(platform)
        parcel.writeString(carrierName)
        parcel.writeString(carrierLogoUrl)
        parcel.writeString(bookingDate)
        // The enum is stored by name and read back with valueOf, so constant names, not ordinals,
        // must stay stable.
        parcel.writeString(ticketType.name)
        parcel.writeInt(if(hasSupportedTickets) 1 else 0)
        parcel.writeInt(if (displayCancellationOptions) 1 else 0)

        // Each list writes its size before its elements, and flags is passed on unchanged to every
        // child's writeToParcel.
        parcel.writeInt(journeySegments.size)
        for (j in journeySegments) {
            j.writeToParcel(parcel, flags)
        }

        parcel.writeInt(ticketPassenger.size)
        for (t in ticketPassenger) {
            t.writeToParcel(parcel, flags)
        }

        parcel.writeInt(airportTransfers.size)
        for (a in airportTransfers) {
            a.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isCancelled) 1 else 0)

        parcel.writeInt(fares.size)
        for (f in fares) {
            f.writeToParcel(parcel, flags)
        }

        parcel.writeInt(classes.size)
        for (c in classes) {
            c.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isHighlight) 1 else 0)
        parcel.writeString(reservationId)
        parcel.writeString(journeyType.name)

        if (journeyInformationModel == null)
            parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The property is a var, so the compiler cannot smart-cast it after the null check.
            // The assertion relies on nothing reassigning it between the check and this call.
            journeyInformationModel!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(onwardJourneyList.size)
        for (o in onwardJourneyList) {
            o.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns false for a booking with no journey segments, even if it is not cancelled. Otherwise
     * the result depends only on the last segment's arrivalDateTime and isCancelled; the top-level
     * departureDate and arrivalDate are not consulted. For example, a last arrival at 10:00 gives
     * true when checked at 21:59 and false at 22:01, and a cancelled booking gives false either
     * way.
     */
    fun isUpcomingTicket(): Boolean {
        if (journeySegments.isEmpty()) return false

        // The current time is taken in the device's default time zone, so the comparison uses
        // whatever zone the phone is set to.
        val dateNow = BetterDateTime.now(TimeZone.getDefault())

        // still upcoming until 12 hours after the last arrival
        return journeySegments[journeySegments.size - 1].arrivalDateTime.plusHours(12).gteq(dateNow) && !isCancelled
    }
}
