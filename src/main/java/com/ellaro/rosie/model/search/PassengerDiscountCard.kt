/*
 * Holds a discount card's id and provider and carries them across parcels, written and read in
 * that same order.
 */
package com.ellaro.rosie.model.search

import android.os.Parcel
import android.os.Parcelable

data class PassengerDiscountCard(
    // TODO: Do we need default value?
    var id: String? = "",
    var provider: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(provider)
    }

    companion object CREATOR : Parcelable.Creator<PassengerDiscountCard> {
        override fun createFromParcel(parcel: Parcel): PassengerDiscountCard {
            // Provider is read with !!, so the parcel must hold a non-null string for it; id may
            // come back null.
            return PassengerDiscountCard(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PassengerDiscountCard?> {
            return arrayOfNulls(size)
        }
    }
}
