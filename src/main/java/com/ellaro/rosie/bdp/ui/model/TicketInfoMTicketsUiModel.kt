/*
 * Holds the resource ids and enabled flag for a ticket button and its disclaimer, plus the action
 * the button triggers, as a Parcelable. writeToParcel writes six ints in declared order and then
 * lets the action enum write itself. CREATOR reads the same sequence back, so the two methods must
 * change together.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ellaro.rosie.lib.R

@Keep
data class TicketInfoMTicketsUiModel(
    val buttonTitle: Int,
    val buttonEnable: Boolean,
    val disclaimerText: Int,
    val disclaimerStartIcon: Int,
    val disclaimerTextColor: Int = R.color.orange_palette_strong,
    val disclaimerBackgroundResource: Int = R.drawable.disclaimer_orange_bg,
    val ticketInfoMTicketsListener: TicketInfoMTicketsListener
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buttonTitle)
        // The Boolean is stored as an int: true is written as 1, and reading treats any non-zero
        // value as true.
        parcel.writeInt(if (buttonEnable) 1 else 0)
        parcel.writeInt(disclaimerText)
        parcel.writeInt(disclaimerStartIcon)
        parcel.writeInt(disclaimerTextColor)
        parcel.writeInt(disclaimerBackgroundResource)
        // The enum's name goes last, after the six ints that CREATOR reads first.
        ticketInfoMTicketsListener.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TicketInfoMTicketsUiModel> {
        override fun createFromParcel(parcel: Parcel) = TicketInfoMTicketsUiModel(
            buttonTitle = parcel.readInt(),
            buttonEnable = parcel.readInt() != 0,
            disclaimerText = parcel.readInt(),
            disclaimerStartIcon = parcel.readInt(),
            disclaimerTextColor = parcel.readInt(),
            disclaimerBackgroundResource = parcel.readInt(),
            ticketInfoMTicketsListener = TicketInfoMTicketsListener.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TicketInfoMTicketsUiModel?> = arrayOfNulls(size)
    }
}
