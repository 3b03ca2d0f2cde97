/*
 * Holds a strike notice as a message with an optional link, and makes it Parcelable so it can be
 * passed between Android components.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable

data class StrikeDisclaimer(
    val message: String?, val linkHref: String?, val linkText: String?
) : Disclaimer() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel.
        parcel.writeString(message)
        parcel.writeString(linkHref)
        parcel.writeString(linkText)
    }

    override fun describeContents(): Int {
        // Zero, since the parcel carries only strings.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrikeDisclaimer> {
        override fun createFromParcel(parcel: Parcel): StrikeDisclaimer {
            return StrikeDisclaimer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StrikeDisclaimer?> {
            return arrayOfNulls(size)
        }
    }
}
