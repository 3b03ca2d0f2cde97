/*
 * Holds one tracking notification's state for a booking segment and flattens it into a Parcel.
 * CREATOR rebuilds it by reading the same nine values in the order writeToParcel emits them, so
 * adding, removing or reordering a field means changing both sides together.
 */
package com.ellaro.rosie.tracking.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationSegmentModel (
    var bookingId: String = "",
    var delayDepartureMinutes: Int = 0,
    var delayArrivalMinutes: Int = 0,
    var notificationSequence: Int = 0,
    var isCancelled: Boolean = false,
    var isPlatformAdded: Boolean = false,
    var segmentId: String? = null,
    var instanceId: String? = null,
    var trackingTitle: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSegmentModel> {
            // The read order must match writeToParcel: one string, three ints, two boolean ints,
            // then three strings. A mismatch shifts every later value.
            override fun createFromParcel(parcel: Parcel) = NotificationSegmentModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NotificationSegmentModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(bookingId)
            writeInt(delayDepartureMinutes)
            writeInt(delayArrivalMinutes)
            writeInt(notificationSequence)
            // Booleans are written as 1 or 0 and read back with != 0.
            writeInt(if (isCancelled) 1 else 0)
            writeInt(if (isPlatformAdded) 1 else 0)
            writeString(segmentId)
            writeString(instanceId)
            writeString(trackingTitle)
        }
    }
}
