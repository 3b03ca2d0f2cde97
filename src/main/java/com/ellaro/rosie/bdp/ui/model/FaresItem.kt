/*
 * An expandable item with a body string after its header, parceled as the header followed by the
 * body.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FaresItem(override var header: String, val body: String) : ExpandableViewItem(header) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaresItem> = object : Parcelable.Creator<FaresItem> {
            // Kotlin evaluates arguments left to right, so the first readString fills header and
            // the second fills body.
            override fun createFromParcel(source: Parcel): FaresItem = FaresItem(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<FaresItem?> = arrayOfNulls(size)
        }
    }
}
