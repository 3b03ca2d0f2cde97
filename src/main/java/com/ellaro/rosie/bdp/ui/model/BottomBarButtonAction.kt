/*
 * Two bottom-bar actions that parcel themselves by constant name.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BottomBarButtonAction : Parcelable {
    OpenTicketTab,
    OpenMTicketViewer;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomBarButtonAction> = object : Parcelable.Creator<BottomBarButtonAction> {

            // Reading back calls valueOf on that name, so a null string throws at !!, and a name
            // that matches no constant throws IllegalArgumentException.
            override fun createFromParcel(inParcel: Parcel) = valueOf(inParcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<BottomBarButtonAction>(size)
        }
    }
}
