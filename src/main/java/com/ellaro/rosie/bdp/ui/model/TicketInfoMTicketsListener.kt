/*
 * Lists three ticket actions and makes them Parcelable by writing the constant's name, which
 * CREATOR turns back into the constant with valueOf.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class TicketInfoMTicketsListener : Parcelable {
    DownloadTicket, AlreadyDownloadTicket, OpenMTicket;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TicketInfoMTicketsListener> {
        override fun createFromParcel(parcel: Parcel): TicketInfoMTicketsListener {
            // valueOf throws IllegalArgumentException if the name read matches no constant, for
            // example after a constant is renamed.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TicketInfoMTicketsListener?> {
            return arrayOfNulls(size)
        }
    }
}
