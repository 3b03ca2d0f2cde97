/*
 * Carries a class option tied to bookingCompositeKey across Android boundaries, parcelled as three
 * strings in one fixed order or exported through toBundle.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ClassDto(
    val bookingCompositeKey: String,
    val name: String?,
    val id: String?
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes; the !! on the first read throws if the key
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The bundle holds only name and id; bookingCompositeKey is left out.
     */
    fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("id", id)
        return bundle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassDto> {
        override fun createFromParcel(parcel: Parcel): ClassDto {
            return ClassDto(parcel)
        }

        override fun newArray(size: Int): Array<ClassDto?> {
            return arrayOfNulls(size)
        }
    }

}
