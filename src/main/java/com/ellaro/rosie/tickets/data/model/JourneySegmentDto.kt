/*
 * Carries one journey segment of a booking, with departure and arrival stations, cities, countries
 * and date-times, plus carrier, transport mode and its tickets, and moves it through an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order. Adding, removing or reordering a field therefore means changing
 * both sides together. Tickets are written inline by TicketDto's own writer and read back through
 * TicketDto.CREATOR. The platform finds the reader through the CREATOR field in the companion
 * object.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.TransportMode
import hirondelle.date4j.BetterDateTime

/**
 * didCreateClick is declared in the body rather than the constructor, so the generated equals,
 * hashCode, toString and copy ignore it, and a copy starts with it false.
 */
data class JourneySegmentDto(
    val journeySegmentId: String,
    val bookingCompositeKey: String,
    val arrivalStationId: String?,
    val arrivalStationName: String,
    val arrivalCountryCode: String?,
    val arrivalPositionId: String?,
    val arrivalCityId: String?,
    var arrivalCityName: String?,
    val arrivalDateTime: BetterDateTime,
    val hasDaysDiff: Boolean,
    val perceivedArrivalCityName: String?,
    val departureStationId: String?,
    val departureStationName: String,
    val departureCountryCode: String?,
    val departurePositionId: String?,
    val departureCityId: String?,
    var departureCityName: String?,
    val departureDateTime: BetterDateTime,
    val direction: String,
    val carrierCode: String?,
    val carrierName: String?,
    val carrierLogoUrl: String?,
    val travelMode: TransportMode?,
    val vehicleId: String?,
    val tickets: MutableList<TicketDto>
) : Parcelable {

    /**
     * Set on a segment the user created from a click; not written to the parcel.
     */
    var didCreateClick: Boolean = false

    fun isDidCreateClick(): Boolean = didCreateClick

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(journeySegmentId)
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(arrivalStationId)
        parcel.writeString(arrivalStationName)
        parcel.writeString(arrivalCountryCode)
        parcel.writeString(arrivalPositionId)
        parcel.writeString(arrivalCityId)
        parcel.writeString(arrivalCityName)
        parcel.writeParcelable(arrivalDateTime, flags)
        // Parcel has no boolean writer here, so the flag travels as 1 or 0, and the reader treats
        // any nonzero int as true.
        parcel.writeInt(if (hasDaysDiff) 1 else 0)
        parcel.writeString(perceivedArrivalCityName)
        parcel.writeString(departureStationId)
        parcel.writeString(departureStationName)
        parcel.writeString(departureCountryCode)
        parcel.writeString(departurePositionId)
        parcel.writeString(departureCityId)
        parcel.writeString(departureCityName)
        parcel.writeParcelable(departureDateTime, flags)
        parcel.writeString(direction)
        parcel.writeString(carrierCode)
        parcel.writeString(carrierName)
        parcel.writeString(carrierLogoUrl)
        // Presence flag precedes the optional travel mode name
        if (travelMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(travelMode.name)
        }
        parcel.writeString(vehicleId)
        // The count goes first so the reader knows how many tickets to read back; an empty list
        // writes 0 and comes back as an empty ArrayList.
        parcel.writeInt(tickets.size)
        tickets.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneySegmentDto> {
        override fun createFromParcel(parcel: Parcel): JourneySegmentDto {
            // Arguments follow the constructor's positional order, which matches the write order.
            // The !! reads throw if a required string or date-time comes back null, and
            // TransportMode.valueOf throws if the stored name matches no enum constant.
            return JourneySegmentDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<BetterDateTime>(JourneySegmentDto::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<BetterDateTime>(JourneySegmentDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TransportMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                ArrayList<TicketDto>().apply {
                    // Each ticket reads its own fields from the shared parcel in sequence, so this
                    // loop relies on TicketDto reading exactly what it wrote.
                    repeat(parcel.readInt()) {
                        add(TicketDto.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<JourneySegmentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneySegmentDto> = Creator()
    }
}
