/*
 * Describes a ticket with its status, seat and files, and flattens everything into a Bundle keyed
 * by property name.
 */
package com.ellaro.rosie.tickets.oldmodel

import android.os.Bundle
import android.os.Parcelable
import com.ellaro.rosie.tickets.data.model.TicketStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketRNDto(
    val id: String,
    val status: TicketStatus,
    val seatNumber: String,
    val ticketFiles: List<TicketFilesRNDto>
) : Parcelable {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("id", id)
        // Stores the status's string value, not the enum object.
        bundle.putString("status", status.status)
        bundle.putString("seatNumber", seatNumber)
        // Each file becomes its own nested Bundle, kept in the order of ticketFiles, so readers
        // get Bundles rather than TicketFilesRNDto parcels.
        bundle.putParcelableArray(
            "ticketFiles",
            ticketFiles.map { it.toBundle() }.toTypedArray()
        )
        return bundle
    }
}
