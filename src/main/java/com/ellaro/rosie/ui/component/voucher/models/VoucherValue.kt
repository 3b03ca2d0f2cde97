/*
 * Holds a discount amount in the currency's smallest unit plus a currency code, parceled as the
 * int followed by the string. VoucherDto writes and reads it inline through writeToParcel and
 * createFromParcel. The field order here must therefore stay in step with that nested layout.
 */
package com.ellaro.rosie.ui.component.voucher.models

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class VoucherValue(
        val lowestUnitValue: Int = 1000, //cents
        val currency: String = "EUR"
) : Parcelable, Serializable {
        /**
         * Reads back in write order; readString()!! throws if the string slot holds null.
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

        companion object CREATOR : Parcelable.Creator<VoucherValue> {
                override fun createFromParcel(parcel: Parcel): VoucherValue {
                        return VoucherValue(parcel)
                }

                override fun newArray(size: Int): Array<VoucherValue?> {
                        return arrayOfNulls(size)
                }
        }
}
