/*
 * An expandable item that carries only its header. Its own CREATOR means an unparceled object is a
 * ClassesItem and not the base class, although the parcel layout is the same single string.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClassesItem(override var header: String) : ExpandableViewItem(header) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClassesItem> = object : Parcelable.Creator<ClassesItem> {
            override fun createFromParcel(source: Parcel): ClassesItem = ClassesItem(source.readString()!!)
            override fun newArray(size: Int): Array<ClassesItem?> = arrayOfNulls(size)
        }
    }
}
