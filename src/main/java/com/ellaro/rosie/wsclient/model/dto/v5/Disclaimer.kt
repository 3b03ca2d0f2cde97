/*
 * Carries a disclaimer message, optional link text and target, and a severity string, and moves
 * them across Android components as a Parcelable.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class Disclaimer(var message: String? = null,
                      var linkText: String? = null,
                      var linkHref: String? = null,
                      var severity: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four strings are written in constructor order, which lets createFromParcel pass the
        // reads straight to the constructor; null fields come back as null.
        parcel.writeString(message)
        parcel.writeString(linkText)
        parcel.writeString(linkHref)
        parcel.writeString(severity)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Disclaimer> {
            override fun createFromParcel(parcel: Parcel): Disclaimer {
                return Disclaimer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Disclaimer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
