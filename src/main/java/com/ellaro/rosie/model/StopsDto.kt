/*
 * Holds a stop count and an optional localized text for it, and lets Android pass both through a
 * Parcel; writeToParcel writes the count and then the string, and the nested Creator, exposed as
 * CREATOR, reads them back.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable

class StopsDto(stops: Int = 0, localizedStops: String? = null) : Parcelable {
    var stops: Int = 0
    var localizedStops: String? = null

    init {
        this.stops = stops
        this.localizedStops = localizedStops
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stops)
        parcel.writeString(localizedStops)
    }

    class Creator : Parcelable.Creator<StopsDto> {
        override fun createFromParcel(parcel: Parcel): StopsDto {
            // Reads must follow the same int-then-string order as writeToParcel, or the fields
            // come back shifted.
            return StopsDto(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StopsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopsDto> = Creator()
    }

}
