/*
 * Lists the sort orders and lets each travel in a Parcel by its constant name: writeToParcel
 * writes the name, and CREATOR turns it back into the constant with valueOf.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable

enum class SortByMode : Parcelable {
    CHEAPEST_PRICE,
    FASTEST,
    DEPARTURE_TIME,
    ARRIVAL_TIME,
    NUMBER_OF_STOPS,
    RECOMMEND;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortByMode> {
            // valueOf throws on a name that matches no constant, so renaming a constant breaks
            // reading parcels written under the old name.
            override fun createFromParcel(parcel: Parcel): SortByMode = valueOf(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SortByMode>(size)
        }
    }
}
