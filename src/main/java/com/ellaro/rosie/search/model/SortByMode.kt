package com.ellaro.rosie.search.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How a list of search results is ordered.
 */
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
            override fun createFromParcel(parcel: Parcel): SortByMode = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SortByMode>(size)
        }
    }
}
