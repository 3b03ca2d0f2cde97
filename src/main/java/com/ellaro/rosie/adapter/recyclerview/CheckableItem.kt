/*
 * Holds a named item with a mutable checked flag and makes it Parcelable: writeToParcel writes the
 * name and then the flag, and the companion creator must read them back in that same order.
 */
package com.ellaro.rosie.adapter.recyclerview

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to define generic checkable item.
 */
data class CheckableItem(val name: String, var isChecked: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CheckableItem> {
        override fun createFromParcel(parcel: Parcel): CheckableItem {
            return CheckableItem(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CheckableItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as checked.
        parcel.writeInt(if (isChecked) 1 else 0)
    }
}
