/*
 * Carries a fare option, with its cancellation policy, for the booking named by
 * bookingCompositeKey; writeToParcel and the Parcel constructor move its four strings in one fixed
 * order, and toBundle exports every field except the key.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class FaresDto (
    val bookingCompositeKey: String,
    val name: String?,
    val id: String?,
    val cancellationPolicy: String?
) : Parcelable {
    /**
     * Mirrors the order writeToParcel uses; the !! makes a null key fail here on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Keys are name, id and cancellationPolicy; null values are stored as null.
     */
    fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("id", id)
        bundle.putString("cancellationPolicy", cancellationPolicy)
        return bundle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(cancellationPolicy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaresDto> {
        override fun createFromParcel(parcel: Parcel): FaresDto {
            return FaresDto(parcel)
        }

        override fun newArray(size: Int): Array<FaresDto?> {
            return arrayOfNulls(size)
        }
    }

}
