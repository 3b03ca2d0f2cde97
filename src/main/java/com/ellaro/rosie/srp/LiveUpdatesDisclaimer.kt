/*
 * Singleton disclaimer with no state of its own, written to a parcel as a single int marker and
 * read back as the same object.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable

object LiveUpdatesDisclaimer : Disclaimer() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<LiveUpdatesDisclaimer> {
        override fun createFromParcel(parcel: Parcel): LiveUpdatesDisclaimer? {
            // The writer always puts 1 here, so reading its output returns the singleton; a 0
            // returns null.
            return if (parcel.readInt() == 0) null else LiveUpdatesDisclaimer
        }

        override fun newArray(size: Int): Array<LiveUpdatesDisclaimer?> {
            return arrayOfNulls(size)
        }
    }
}
