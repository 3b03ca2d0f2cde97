/*
 * Carrier data made of three strings, parceled as name, code and logoUrl in that order.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CarrierUiModel(
    val name: String,
    val code: String,
    val logoUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(code)
            writeString(logoUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarrierUiModel> = object : Parcelable.Creator<CarrierUiModel> {
            // The reads must stay in the same order as the writes; a null string in the parcel
            // makes !! throw.
            override fun createFromParcel(inParcel: Parcel) = CarrierUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<CarrierUiModel>(size)
        }
    }
}
