/*
 * Holds one ticket file's id, download URL and type, and copies them into a Bundle keyed by
 * property name.
 */
package com.ellaro.rosie.tickets.oldmodel

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketFilesRNDto(
    val ticketRepresentationId: String = "",
    val downloadUrl: String? = "",
    val ticketType: String? = ""
) : Parcelable {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("ticketRepresentationId", ticketRepresentationId)
        // Null values are stored as null entries; the defaults are empty strings.
        bundle.putString("downloadUrl", downloadUrl)
        bundle.putString("ticketType", ticketType)
        return bundle
    }
}
