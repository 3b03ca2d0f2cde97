/*
 * Holds one booking's details as a Parcelable so it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * exactly that order. Any field that is added or moved must change in both places at the same
 * position, or every later read shifts onto the wrong data. Each nested list is stored as a count
 * followed by its elements, and each element writes and reads its own fields.
 */
package com.ellaro.rosie.bdp.model

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.graphql.type.JourneyType
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.TicketPassengerDto
import com.ellaro.rosie.tickets.data.model.TicketType

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so a bare instance has empty strings, zero dates, empty lists and
 * no header image. isCancelled is the only var, so setting it changes this instance's equals and
 * hashCode.
 */
data class BookingDetailsDto(
    val bookingCompositeKey: String = "",
    val bookingId: String = "",
    val bookingReference: String = "",
    val departureStation: String = "",
    val arrivalStation: String = "",
    val direction: String = "",
    val headerImage: Int? = null,
    val departureDate: Long = 0,
    val arrivalDate: Long = 0,
    val provider: String = "",
    val platform: String = "",
    val carrierName: String = "",
    val carrierLogoUrl: String = "",
    val bookingDate: String = "",
    val ticketType: TicketType = TicketType.AIR_TICKET,
    val hasSupportedTickets: Boolean = false,
    val journeySegments: List<JourneySegmentDto> = emptyList(),
    val ticketPassenger: List<TicketPassengerDto> = emptyList(),
    val airportTransfers: List<AirportTransferDto> = emptyList(),
    var isCancelled: Boolean = false,
    val isHighlight: Boolean = false,
    val reservationId: String = "",
    val journeyType: JourneyType = JourneyType.ONEWAY
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetailsDto> = Creator()
    }

    class Creator : Parcelable.Creator<BookingDetailsDto> {
        override fun createFromParcel(parcel: Parcel): BookingDetailsDto {
            // Reads mirror writeToParcel step by step. headerImage reads a presence flag first and
            // reads the value only when the flag is non-zero. The !! on strings holds because
            // writeToParcel only ever writes non-null strings. valueOf turns an enum name back
            // into its constant.
            return BookingDetailsDto(
                bookingCompositeKey = parcel.readString()!!,
                bookingId = parcel.readString()!!,
                bookingReference = parcel.readString()!!,
                departureStation = parcel.readString()!!,
                arrivalStation = parcel.readString()!!,
                direction = parcel.readString()!!,
                headerImage = if (parcel.readInt() != 0) parcel.readInt() else null,
                departureDate = parcel.readLong(),
                arrivalDate = parcel.readLong(),
                provider = parcel.readString()!!,
                platform = parcel.readString()!!,
                carrierName = parcel.readString()!!,
                carrierLogoUrl = parcel.readString()!!,
                bookingDate = parcel.readString()!!,
                ticketType = TicketType.valueOf(parcel.readString()!!),
                hasSupportedTickets = parcel.readInt() != 0,
                journeySegments = parcel.readInt().let { count ->
                    ArrayList<JourneySegmentDto>(count).apply {
                        // Each count sizes the ArrayList up front, and each element's creator
                        // consumes exactly what that element's writeToParcel wrote.
                        repeat(count) { add(JourneySegmentDto.CREATOR.createFromParcel(parcel)) }
                    }
                },
                ticketPassenger = parcel.readInt().let { count ->
                    ArrayList<TicketPassengerDto>(count).apply {
                        repeat(count) { add(TicketPassengerDto.CREATOR.createFromParcel(parcel)) }
                    }
                },
                airportTransfers = parcel.readInt().let { count ->
                    ArrayList<AirportTransferDto>(count).apply {
                        // parcelableCreator looks up the creator that kotlinx.parcelize generates
                        // for AirportTransferDto. It has to read what the writeToParcel call at
                        // the airportTransfers step wrote.
                        repeat(count) { add(parcelableCreator<AirportTransferDto>().createFromParcel(parcel)) }
                    }
                },
                isCancelled = parcel.readInt() != 0,
                isHighlight = parcel.readInt() != 0,
                reservationId = parcel.readString()!!,
                journeyType = JourneyType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BookingDetailsDto?> {
            // Returns an array filled with nulls, as Android expects when it unparcels typed
            // arrays.
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(bookingId)
        parcel.writeString(bookingReference)
        parcel.writeString(departureStation)
        parcel.writeString(arrivalStation)
        parcel.writeString(direction)
        // Presence flag followed by the value, so null survives the round trip
        if (headerImage != null) {
            // For example, headerImage = 5 writes 1 and then 5. Null writes only 0, so the reader
            // skips the second int.
            parcel.writeInt(1)
            parcel.writeInt(headerImage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(departureDate)
        parcel.writeLong(arrivalDate)
        parcel.writeString(provider)
        parcel.writeString(platform)
        parcel.writeString(carrierName)
        parcel.writeString(carrierLogoUrl)
        parcel.writeString(bookingDate)
        // Enums are stored by name rather than ordinal, matching valueOf on the reading side.
        parcel.writeString(ticketType.name)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hasSupportedTickets) 1 else 0)
        // The size goes before the elements so the reader knows how many to read. An empty list
        // writes only 0.
        parcel.writeInt(journeySegments.size)
        journeySegments.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(ticketPassenger.size)
        ticketPassenger.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(airportTransfers.size)
        airportTransfers.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (isCancelled) 1 else 0)
        parcel.writeInt(if (isHighlight) 1 else 0)
        parcel.writeString(reservationId)
        parcel.writeString(journeyType.name)
    }
}
