/*
 * Describes one file attached to a ticket and offers helpers that classify it or build a viewer
 * link. It parcels itself by writing five strings in constructor order and reading them back in
 * the same order. TicketDto embeds these records directly in its own parcel, so the field count
 * and order must stay in step with that reader.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable

data class TicketFileDto(
    val ticketFileID: String,
    var ticketID: String,
    var journeySegmentId: String,
    val fileType: String?,
    var fileURL: String?
) : Parcelable {

    /**
     * fileURL is placed into the query string exactly as stored.
     */
    fun buildGoogleDriveUrl() = "https://drive.google.com/viewerng/viewer?embedded=true&url=$fileURL"

    /**
     * The check matches substrings, so a value such as "MOBILE_PDF" also counts, and a null
     * fileType gives false.
     */
    fun isMobileTicket() = fileType?.run {
        contains("MOBILE") || contains("CAN_BE_DISPLAYED_ON_MOBILE_DEVICE")
    } ?: false

    /**
     * A placeholder is recognised by its ticketFileID alone, whatever the other fields hold.
     */
    fun isEmptyTicket() = EMPTY_TICKET == ticketFileID

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketFileID)
        dest.writeString(ticketID)
        dest.writeString(journeySegmentId)
        dest.writeString(fileType)
        dest.writeString(fileURL)
    }

    companion object {

        private const val EMPTY_TICKET = "EMPTY_TICKET"

        fun emptyTicket() = TicketFileDto(EMPTY_TICKET, "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<TicketFileDto> = object : Parcelable.Creator<TicketFileDto> {
            override fun createFromParcel(source: Parcel): TicketFileDto {
                // The first three reads use !! to match the non-null fields, while fileType and
                // fileURL may come back null.
                return TicketFileDto(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<TicketFileDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
