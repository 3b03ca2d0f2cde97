/*
 * Pairs a current-state string with a next-state string. The pair is parcelled by writing both
 * strings in order and reading them back in that same order.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MTicketTrackingModel(val currentState: String, val nextState: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MTicketTrackingModel> {
        override fun createFromParcel(parcel: Parcel): MTicketTrackingModel = with(parcel) {
            // The `!!` throws if a slot holds null. The non-null properties mean writeToParcel
            // never writes null, so a parcel written by this class always reads back cleanly.
            return MTicketTrackingModel(
                currentState = readString()!!,
                nextState = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MTicketTrackingModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(currentState)
        writeString(nextState)
    }
}
