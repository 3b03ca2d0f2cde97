/*
 * Parcelable tracking payload for a triggered search: long position ids, the dates, a round-trip
 * flag and per-category passenger counts. All fields are written and read in one fixed positional
 * order.
 */
package com.ellaro.rosie.tracking.data

import android.os.Parcel
import android.os.Parcelable

data class SearchTriggerEventParams(
    val departure_position_id: Long,
    val arrival_position_id: Long,
    val departure_date: String?,
    val return_date: String,
    val round_trip: Int,
    val adults: Int,
    val children: Int,
    val infants: Int
) : BaseEventParams(), Parcelable {

    /**
     * Position ids are read as longs to match writeLong. return_date falls back to an empty string
     * if readString yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(departure_position_id)
        parcel.writeLong(arrival_position_id)
        parcel.writeString(departure_date)
        parcel.writeString(return_date)
        parcel.writeInt(round_trip)
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(infants)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Plain sum with no bounds check; for example, 2 adults, 1 child and 1 infant give 4.
     */
    fun getPassengersCount(): Int {
        return adults + children + infants
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchTriggerEventParams> {
            override fun createFromParcel(parcel: Parcel): SearchTriggerEventParams {
                return SearchTriggerEventParams(parcel)
            }

            override fun newArray(size: Int): Array<SearchTriggerEventParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
