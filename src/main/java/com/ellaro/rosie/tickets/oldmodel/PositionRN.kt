/*
 * Holds a station name with an optional country code, station id and city id, and writes them as
 * four strings to a Parcel or a Bundle. Creator reads the parcel strings back in the same order.
 */
package com.ellaro.rosie.tickets.oldmodel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class PositionRN(
    val stationName: String,
    val countryCode: String?,
    val stationId: String?,
    val cityId: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(stationName)
            writeString(countryCode)
            writeString(stationId)
            writeString(cityId)
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("stationName", stationName)
            putString("countryCode", countryCode)
            putString("stationId", stationId)
            putString("cityId", cityId)
        }
    }

    class Creator : Parcelable.Creator<PositionRN> {
        override fun createFromParcel(parcel: Parcel): PositionRN = with(parcel) {
            // Arguments are evaluated left to right to match the write order, and a null station
            // name throws at !!.
            PositionRN(readString()!!, readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<PositionRN?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionRN> = Creator()
    }
}
