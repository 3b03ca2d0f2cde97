/*
 * Carries a journey's live flag and three text fields in a Parcel so they can be passed between
 * Android components.
 */
package com.ellaro.rosie.tracking.model

import android.os.Parcel
import android.os.Parcelable

data class LiveJourneyModel (
    var isLiveJourney: Boolean = false,
    var intermediateStops: String = "",
    var platformUpdates: String = "",
    var interruptionUpdates: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveJourneyModel> {
            // Reads the values in the same order writeToParcel writes them, and any non-zero int
            // becomes true, so both sides must change together.
            override fun createFromParcel(parcel: Parcel) = LiveJourneyModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<LiveJourneyModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The flag is stored as an int, 1 for true and 0 for false.
            writeInt(if (isLiveJourney) 1 else 0)
            writeString(intermediateStops)
            writeString(platformUpdates)
            writeString(interruptionUpdates)
        }
    }
}
