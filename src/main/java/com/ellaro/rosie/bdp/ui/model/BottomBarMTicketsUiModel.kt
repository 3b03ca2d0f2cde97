/*
 * Holds three Int values and an action for a bottom bar. It writes them to a parcel in a fixed
 * order: buttonText, ticketTitle and ticketSubTitle, then the action's name.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BottomBarMTicketsUiModel(
    val buttonText: Int,
    val ticketTitle: Int,
    val ticketSubTitle: Int,
    val action: BottomBarButtonAction
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(buttonText)
            writeInt(ticketTitle)
            writeInt(ticketSubTitle)
            // The action writes itself inline, with no class name before it, so the reader must
            // call BottomBarButtonAction.CREATOR directly instead of a generic readParcelable.
            action.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomBarMTicketsUiModel> = object : Parcelable.Creator<BottomBarMTicketsUiModel> {
            // The reads follow the write order; swapping two of them would silently swap the three
            // Int values.
            override fun createFromParcel(inParcel: Parcel) = BottomBarMTicketsUiModel(
                inParcel.readInt(),
                inParcel.readInt(),
                inParcel.readInt(),
                BottomBarButtonAction.CREATOR.createFromParcel(inParcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<BottomBarMTicketsUiModel>(size)
        }
    }
}
