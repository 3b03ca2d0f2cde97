/*
 * Holds one ticket's text fields plus optional restrictions and seeds, and moves them through an
 * Android Parcel. writeToParcel writes the eighteen strings in a fixed order, then a 0/1 flag for
 * each nullable part, with a count before the seeds. The Parcel constructor reads them back in
 * that same order, so the two must change together. CREATOR is the entry point the platform uses
 * to rebuild instances.
 */
package com.ellaro.rosie.tickets.mticket.data

import android.os.Parcel
import android.os.Parcelable

data class MTicketDetails (
    val destination: String,
    val discountName: String,
    val fareName: String,
    val forename: String,
    val mandatoryReservation: String,
    val message: String,
    val origin: String,
    val price: String,
    val purchaseDateTime: String,
    val result: String,
    val routeRestriction: String,
    val surname: String,
    val timeStamp: String,
    val title: String,
    val validFrom: String,
    val validUntil: String,
    val ticketNumber: String,
    val travellerClass: String,
    val restrictions: TicketRestrictions?,
    val seeds: List<MTicketSeed>?
) : Parcelable {
    /**
     * Blank instance: every string is empty and there are no restrictions or seeds, so isEmpty()
     * returns true.
     */
    constructor() : this(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, null
    )

    /**
     * Reads each string with !!, so a null string in the parcel throws. For each nested part, a
     * flag of 0 yields null and any other value reads the nested object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else TicketRestrictions.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else arrayListOf<MTicketSeed>().apply {
            // Example: flag 1 then count 2 reads two seeds in order, while count 0 gives an empty
            // list, not null.
            repeat(parcel.readInt()) {
                add(MTicketSeed.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * True when both origin and destination are empty, even if other fields hold text.
     */
    fun isEmpty(): Boolean = origin.isEmpty() && destination.isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(destination)
        parcel.writeString(discountName)
        parcel.writeString(fareName)
        parcel.writeString(forename)
        parcel.writeString(mandatoryReservation)
        parcel.writeString(message)
        parcel.writeString(origin)
        parcel.writeString(price)
        parcel.writeString(purchaseDateTime)
        parcel.writeString(result)
        parcel.writeString(routeRestriction)
        parcel.writeString(surname)
        parcel.writeString(timeStamp)
        parcel.writeString(title)
        parcel.writeString(validFrom)
        parcel.writeString(validUntil)
        parcel.writeString(ticketNumber)
        parcel.writeString(travellerClass)
        // Flag 1 comes before the nested restrictions so the reader knows to parse them; 0 on its
        // own marks null.
        restrictions?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        seeds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { seed -> seed.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MTicketDetails> {
        override fun createFromParcel(parcel: Parcel): MTicketDetails {
            return MTicketDetails(parcel)
        }

        override fun newArray(size: Int): Array<MTicketDetails?> {
            return arrayOfNulls(size)
        }
    }
}
