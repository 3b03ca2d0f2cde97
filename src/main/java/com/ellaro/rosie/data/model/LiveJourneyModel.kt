/*
 * Holds a live-journey flag and three update strings, which default to false and empty strings,
 * and moves them through a Parcel in one fixed order.
 */
package com.ellaro.rosie.data.model

import android.os.Parcel
import android.os.Parcelable

data class LiveJourneyModel(
    var isLiveJourney: Boolean = false,
    var intermediateStops: String = "",
    var platformUpdates: String = "",
    var interruptionUpdates: String = ""
) : Parcelable {
    /**
     * The boolean travels as an int, where any nonzero value means true; the string reads use !!,
     * which holds because the fields are non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLiveJourney) 1 else 0)
        parcel.writeString(intermediateStops)
        parcel.writeString(platformUpdates)
        parcel.writeString(interruptionUpdates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveJourneyModel> {
        override fun createFromParcel(parcel: Parcel): LiveJourneyModel {
            return LiveJourneyModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveJourneyModel?> {
            return arrayOfNulls(size)
        }
    }
}
