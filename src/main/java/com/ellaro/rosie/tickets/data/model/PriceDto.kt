/*
 * Holds a currency and an integer amount in its lowest unit, made Parcelable by writing the string
 * and then the int. OnwardJourneyDto writes these inline in its own parcel, so this order is part
 * of that layout.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceDto(
    val currency: String,
    val lowestUnitValue: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeInt(lowestUnitValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceDto> {
        override fun createFromParcel(parcel: Parcel): PriceDto {
            return PriceDto(parcel)
        }

        override fun newArray(size: Int): Array<PriceDto?> {
            return arrayOfNulls(size)
        }
    }
}
