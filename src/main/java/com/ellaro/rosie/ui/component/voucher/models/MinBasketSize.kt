/*
 * Holds a minimum basket amount in the currency's smallest unit, together with its currency code.
 * It is carried across Android parcels by writing the int first and then the string, in a fixed
 * order.
 */
package com.ellaro.rosie.ui.component.voucher.models

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MinBasketSize(
        val lowestUnitValue: Int = 1000, //cents
        val currency: String = "EUR",
) : Parcelable, Serializable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; the non-null assertion
     * throws if readString returns null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lowestUnitValue)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator; VoucherDto also calls it
     * directly to read a nested instance inline.
     */
    companion object CREATOR : Parcelable.Creator<MinBasketSize> {
        override fun createFromParcel(parcel: Parcel): MinBasketSize {
            return MinBasketSize(parcel)
        }

        override fun newArray(size: Int): Array<MinBasketSize?> {
            return arrayOfNulls(size)
        }
    }
}
