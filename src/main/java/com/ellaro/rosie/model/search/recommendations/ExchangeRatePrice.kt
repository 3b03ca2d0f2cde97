package com.ellaro.rosie.model.search.recommendations

import android.os.Parcel
import android.os.Parcelable

/**
 * A price in one currency, in that currency's minor units (1250 = 12.50).
 */
data class ExchangeRatePrice(
    val currency: String,
    val lowestUnitValue: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeInt(lowestUnitValue)
    }

    companion object CREATOR : Parcelable.Creator<ExchangeRatePrice> {
        override fun createFromParcel(parcel: Parcel) = ExchangeRatePrice(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<ExchangeRatePrice?> = arrayOfNulls(size)
    }
}
