/*
 * Holds four boolean flags for a live journey view and implements Parcelable by hand so the model
 * can be passed between Android components. Each flag is stored as an Int, 1 for true and 0 for
 * false. createFromParcel reads the flags back in the same order that writeToParcel writes them,
 * so the two methods must change together.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LiveJourneyUiModel(
    val isJourneyContainCoordinates: Boolean,
    val isNotificationEnabled: Boolean,
    val isUserRegistered: Boolean,
    val isBookingUnsubscribed: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LiveJourneyUiModel> {
        override fun createFromParcel(parcel: Parcel): LiveJourneyUiModel = with(parcel) {
            // The named arguments must be read in the order writeToParcel writes them. Because
            // `readInt() != 0` is used, any nonzero value reads as true, so a 1 written for
            // isUserRegistered reads back as true.
            return LiveJourneyUiModel(
                isJourneyContainCoordinates = readInt() != 0,
                isNotificationEnabled = readInt() != 0,
                isUserRegistered = readInt() != 0,
                isBookingUnsubscribed = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LiveJourneyUiModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format: coordinates, notification, registered, unsubscribed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(if (isJourneyContainCoordinates) 1 else 0)
        writeInt(if (isNotificationEnabled) 1 else 0)
        writeInt(if (isUserRegistered) 1 else 0)
        writeInt(if (isBookingUnsubscribed) 1 else 0)
    }
}
