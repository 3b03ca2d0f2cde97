/*
 * A header row with an id, a name resource and non-null extra text, parcelled as two ints and a
 * string in that order.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcel
import android.os.Parcelable

class FilterHeaderRaw(
    override val id: Int,
    override val name: Int,
    val extraText: String
) : FilterRow(id, name) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(name)
        writeString(extraText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterHeaderRaw> = object : Parcelable.Creator<FilterHeaderRaw> {
            // The readString()!! throws if the parcel holds null at that slot; writeToParcel never
            // writes null there, since extraText is non-null.
            override fun createFromParcel(source: Parcel): FilterHeaderRaw = FilterHeaderRaw(
                source.readInt(),
                source.readInt(),
                source.readString()!!
            )
            override fun newArray(size: Int): Array<FilterHeaderRaw?> = arrayOfNulls(size)
        }
    }
}
