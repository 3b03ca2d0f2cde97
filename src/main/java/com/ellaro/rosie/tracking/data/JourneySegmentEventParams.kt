/*
 * Parcelable holder for one journey segment's tracking values: a duration, a segment id and an
 * optional segment type. The Parcel constructor and writeToParcel must keep the same int, long,
 * string order, because parcel reads are positional.
 */
package com.ellaro.rosie.tracking.data

import android.os.Parcel
import android.os.Parcelable

data class JourneySegmentEventParams(val duration_mn: Int, val segment_id: Long, val segment_type: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration_mn)
        parcel.writeLong(segment_id)
        parcel.writeString(segment_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneySegmentEventParams> {
            override fun createFromParcel(parcel: Parcel): JourneySegmentEventParams {
                return JourneySegmentEventParams(parcel)
            }

            // The Parcelable framework uses this to allocate typed arrays; every slot starts as
            // null.
            override fun newArray(size: Int): Array<JourneySegmentEventParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
