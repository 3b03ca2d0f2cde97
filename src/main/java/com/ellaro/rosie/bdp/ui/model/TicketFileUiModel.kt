/*
 * Holds one ticket file's ids, type and URL as a Parcelable so it can be passed between Android
 * components. writeToParcel writes the five strings in constructor order, and CREATOR reads them
 * back in that same order.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TicketFileUiModel(
    val ticketFileId: String,
    val ticketId: String,
    val journeySegmentId: String,
    val fileType: String,
    val fileURL: String
) : Parcelable {
    /**
     * Only the ticketFileId is checked, so a model with an empty ticketFileId counts as empty
     * whatever its other fields hold.
     */
    fun isEmptyTicket(): Boolean = ticketFileId.isEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketFileId)
        parcel.writeString(ticketId)
        parcel.writeString(journeySegmentId)
        parcel.writeString(fileType)
        parcel.writeString(fileURL)
    }

    companion object CREATOR : Parcelable.Creator<TicketFileUiModel> {
        /**
         * Each string read is asserted non-null, so a parcel carrying a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): TicketFileUiModel {
            return TicketFileUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TicketFileUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
