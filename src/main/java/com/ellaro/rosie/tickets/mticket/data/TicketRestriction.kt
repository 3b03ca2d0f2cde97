/*
 * Holds seven strings for one reservation (times, coach, seat, origin, destination and service
 * provider name) and makes them Parcelable so that TicketRestrictions can write and read it
 * inline.
 */
package com.ellaro.rosie.tickets.mticket.data

import android.os.Parcel
import android.os.Parcelable

data class TicketRestriction(
    val arrivalDateTime: String,
    val coach: String,
    val departureTime: String,
    val destination: String,
    val origin: String,
    val seat: String,
    val serviceProviderName: String
) : Parcelable {
    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; swapping two lines
     * here would quietly swap values such as origin and destination instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalDateTime)
        parcel.writeString(coach)
        parcel.writeString(departureTime)
        parcel.writeString(destination)
        parcel.writeString(origin)
        parcel.writeString(seat)
        parcel.writeString(serviceProviderName)
    }

    /**
     * Returning 0 declares that no file descriptors are stored in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketRestriction> {
        override fun createFromParcel(parcel: Parcel): TicketRestriction {
            return TicketRestriction(parcel)
        }

        override fun newArray(size: Int): Array<TicketRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
