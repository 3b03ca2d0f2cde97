/*
 * Stateless singleton disclaimer parceled as one int marker; reading the marker restores the very
 * same object, not a copy.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable

object MobileTicketDisclaimer : Disclaimer() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<MobileTicketDisclaimer> {
        override fun createFromParcel(parcel: Parcel): MobileTicketDisclaimer? {
            // Any nonzero marker maps to the singleton and 0 maps to null, matching the 1 written
            // above.
            return if (parcel.readInt() == 0) null else MobileTicketDisclaimer
        }

        override fun newArray(size: Int): Array<MobileTicketDisclaimer?> {
            return arrayOfNulls(size)
        }
    }
}
