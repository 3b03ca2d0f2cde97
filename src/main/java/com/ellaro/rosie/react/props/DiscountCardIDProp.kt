/*
 * Holds a discount card's id and provider id. It can be built from a React map, exported as a
 * Bundle under the keys "id" and "providerId", or written to and read from a Parcel. The Creator
 * reads the two strings in the same order that writeToParcel writes them, so changing the order on
 * either side breaks the round trip.
 */
package com.ellaro.rosie.react.props

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.facebook.react.bridge.ReadableMap

data class DiscountCardIDProp(
    var id: String = "",
    var providerId: String = ""
) : Parcelable {

    /**
     * A null map gives both fields as empty strings, because the safe call yields null and orEmpty
     * turns that into "".
     */
    constructor(map: ReadableMap?) : this(
        map?.getString("id").orEmpty(),
        map?.getString("providerId").orEmpty()
    )

    fun toBundle() = Bundle().apply {
        putString("id", id)
        putString("providerId", providerId)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(providerId)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DiscountCardIDProp> {
        override fun createFromParcel(parcel: Parcel): DiscountCardIDProp =
            with(parcel) {
                // The !! checks cannot fail for data written by writeToParcel, because both fields
                // are non-null Strings.
                DiscountCardIDProp(
                    readString()!!,
                    readString()!!
                )
            }

        override fun newArray(size: Int): Array<DiscountCardIDProp?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountCardIDProp> = Creator()
    }
}
