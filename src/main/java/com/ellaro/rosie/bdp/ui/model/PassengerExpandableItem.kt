/*
 * An ExpandableViewItem that adds a PassengerType. It is parcelled as two strings, the header
 * followed by the enum constant's name.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PassengerExpandableItem(
    override var header: String,
    val passengerType: PassengerType,
) : ExpandableViewItem(header), Parcelable {
    companion object CREATOR : Parcelable.Creator<PassengerExpandableItem> {
        override fun createFromParcel(parcel: Parcel): PassengerExpandableItem = with(parcel) {
            return PassengerExpandableItem(
                header = readString()!!,
                passengerType = PassengerType.valueOf(readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PassengerExpandableItem?> =
            arrayOfNulls(size)
    }

    /**
     * The header is written before the type name, matching the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(header)
        writeString(passengerType.name)
    }
}
