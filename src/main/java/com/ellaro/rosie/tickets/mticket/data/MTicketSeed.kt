/*
 * Carries an activation window as start and end strings, an id and a seed, and passes them through
 * an Android Parcel as four strings. The Parcel constructor reads them in the order writeToParcel
 * writes them: end date, start date, id, seed.
 */
package com.ellaro.rosie.tickets.mticket.data

import android.os.Parcel
import android.os.Parcelable

class MTicketSeed(
    val activationEndDate: String,
    val activationStartDate: String,
    val id: String,
    val seed: String
) : Parcelable {
    /**
     * The !! throws NullPointerException if a null string is read; writeToParcel only writes the
     * four non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activationEndDate)
        parcel.writeString(activationStartDate)
        parcel.writeString(id)
        parcel.writeString(seed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MTicketSeed> {
        override fun createFromParcel(parcel: Parcel): MTicketSeed {
            return MTicketSeed(parcel)
        }

        override fun newArray(size: Int): Array<MTicketSeed?> {
            return arrayOfNulls(size)
        }
    }
}
