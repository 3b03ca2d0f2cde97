/*
 * Wraps a single MTicketUiState and parcels it as the constant's name string.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MTicketsUiModel(val state: MTicketUiState) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MTicketsUiModel> {
        override fun createFromParcel(parcel: Parcel): MTicketsUiModel = with(parcel) {
            // valueOf throws IllegalArgumentException when the string matches no constant, so
            // renaming a constant breaks any parcel holding the old name.
            return MTicketsUiModel(MTicketUiState.valueOf(readString()!!))
        }

        override fun newArray(size: Int): Array<MTicketsUiModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state.name)
    }
}
