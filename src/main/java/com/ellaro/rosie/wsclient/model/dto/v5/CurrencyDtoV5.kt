/*
 * Holds a currency's name and symbol as a Parcelable; CREATOR rebuilds it by reading the two
 * strings in the order writeToParcel wrote them.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class CurrencyDtoV5(var name: String? = null,
                         var symbol: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrencyDtoV5> {
            override fun createFromParcel(parcel: Parcel): CurrencyDtoV5 {
                return CurrencyDtoV5(
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<CurrencyDtoV5?> {
                return arrayOfNulls(size)
            }
        }
    }
}
