/*
 * An open base for expandable items, holding a header that is parceled as one string. Subclasses
 * override header and writeToParcel and give their own CREATOR.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class ExpandableViewItem(open var header: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableViewItem> = object : Parcelable.Creator<ExpandableViewItem> {
            // This creator always builds the base class, whatever subclass wrote the parcel.
            override fun createFromParcel(inParcel: Parcel) = ExpandableViewItem(
                inParcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<ExpandableViewItem>(size)
        }
    }
}
