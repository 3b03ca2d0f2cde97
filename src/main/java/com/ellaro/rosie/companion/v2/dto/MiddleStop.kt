/*
 * Holds an intermediate stop as raw time strings, turns them into BetterDateTime on demand through
 * DateUtils, and passes itself through an Android Parcel. The two DelayedOrTime getters prefer the
 * delayed time over the scheduled one. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order.
 */
package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.date.extension.DateUtils
import hirondelle.date4j.BetterDateTime

data class MiddleStop(
        override var label: String?=null,
        var arrivalTime: String?=null,
        var arrivalTimeDelayed: String?=null,
        var departureTime: String?=null,
        var departureTimeDelayed: String?=null,
        override var coordinates: Coordinates?=null
) : Stop(), Parcelable {

    fun getArrivalDateTime(): BetterDateTime? {
        // The return inside let leaves the whole function, so a null string gives null without
        // calling the converter; the three getters below work the same way.
        return arrivalTime?.let { return DateUtils.convertToBetterDateTime(it) }?:null
    }

    fun getDepartureDateTime(): BetterDateTime? {
        return departureTime?.let { return DateUtils.convertToBetterDateTime(it) }?:null
    }
    fun getDepartureDateTimeDelayed(): BetterDateTime? {
        return departureTimeDelayed?.let { return DateUtils.convertToBetterDateTime(it) }?:null
    }
    fun getArrivalDateTimeDelayed(): BetterDateTime? {
        return arrivalTimeDelayed?.let { return DateUtils.convertToBetterDateTime(it) }?:null
    }
    fun getDepartureDelayedOrTime():BetterDateTime?{
        // Falls back to the scheduled departure whenever the delayed getter yields null, for
        // example when departureTimeDelayed was never set.
        return getDepartureDateTimeDelayed()?:getDepartureDateTime()?:null
    }

    fun getArrivalDelayedOrTime():BetterDateTime?{
        return getArrivalDateTimeDelayed()?:getArrivalDateTime()?:null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(arrivalTime)
        parcel.writeString(arrivalTimeDelayed)
        parcel.writeString(departureTime)
        parcel.writeString(departureTimeDelayed)
        // An int flag, 0 for absent and 1 for present, comes before the coordinates so the reader
        // knows whether nested fields follow.
        if (coordinates == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            coordinates?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiddleStop> {
            override fun createFromParcel(parcel: Parcel): MiddleStop {
                // Kotlin evaluates these arguments left to right, so the five string reads follow
                // the write order.
                return MiddleStop(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MiddleStop?> {
                return arrayOfNulls(size)
            }
        }
    }

}
