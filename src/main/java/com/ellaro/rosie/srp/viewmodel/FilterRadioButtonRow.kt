/*
 * A radio-button filter row with a mutable selection flag, parcelled as id, name and the selection
 * as 1 or 0.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcel
import android.os.Parcelable

class FilterRadioButtonRow(
    override val id: Int,
    override val name: Int,
    var isSelected: Boolean
) : FilterRow(id, name) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(name)
        writeInt((if (isSelected) 1 else 0)!!)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterRadioButtonRow> = object : Parcelable.Creator<FilterRadioButtonRow> {
            // Reads in the write order; any non-zero int restores the row as selected.
            override fun createFromParcel(source: Parcel): FilterRadioButtonRow = FilterRadioButtonRow(
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<FilterRadioButtonRow?> = arrayOfNulls(size)
        }
    }
}
