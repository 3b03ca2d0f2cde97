/*
 * Groups a list of TicketRestriction entries with a route restriction string and parcels them as
 * an int count, each entry's fields back to back, then the route string. Each entry is read with
 * TicketRestriction.createFromParcel, so it must have been written by that class's writeToParcel.
 */
package com.ellaro.rosie.tickets.mticket.data

import android.os.Parcel
import android.os.Parcelable

data class TicketRestrictions(
    val reservations: List<TicketRestriction>,
    val routeRestrictions: String
) : Parcelable {

    // Count followed by each restriction, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { TicketRestriction.createFromParcel(parcel) },
        parcel.readString()!!
    ) {
    }

    /**
     * Not a constructor parameter and never parcelled, so it is null after unparcelling and
     * ignored by data-class equals and copy; only code inside this class can assign it.
     */
    var timeRestrictions: String? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes a count of 0, which reads back as an empty list.
        parcel.writeInt(reservations.size)
        for (restriction in reservations) {
            restriction.writeToParcel(parcel, flags)
        }
        parcel.writeString(routeRestrictions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketRestrictions> {
        override fun createFromParcel(parcel: Parcel): TicketRestrictions {
            return TicketRestrictions(parcel)
        }

        override fun newArray(size: Int): Array<TicketRestrictions?> {
            return arrayOfNulls(size)
        }
    }
}
