/*
 * Disclaimer carrying one message text, parceled as a single string and rebuilt from that string.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable

data class DiscountCardDisclaimer(val message: String) : Disclaimer() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(message)

    /**
     * The companion object is named CREATOR, so it serves as the static field Android's parceling
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<DiscountCardDisclaimer> {
        override fun createFromParcel(parcel: Parcel) = DiscountCardDisclaimer(
                message = parcel.readString()
        )

        override fun newArray(size: Int): Array<DiscountCardDisclaimer?> = arrayOfNulls(size)
    }
}
