/*
 * Fetches a ticket's file into the shared mticket object. The first ticket file whose fileType
 * equals TicketType.ELLARO_APP.type is downloaded by URL and id and stored in mticket.ticketFile,
 * and mticket is returned. Each call therefore overwrites that field.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.db.entity.TicketFileEntity
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import java.util.NoSuchElementException

internal class MTicketFileLookup(
    private val mticket: MTicketDto,
    private val repository: TicketsRepository
) : (Ticket) -> MTicketDto {

    override fun invoke(ticket: Ticket): MTicketDto {
        val actualList = ticket.ticketFiles
        // Only the file whose type matches the ELLARO_APP ticket type is downloaded.
        val actualPredicate = { it: TicketFileEntity -> it.fileType == TicketType.ELLARO_APP.type }
        for (ticketFile in actualList) if (actualPredicate(ticketFile)) {
            // blockingGet() holds the calling thread until the download finishes, and only the
            // first matching file is fetched.
            mticket.ticketFile = repository.downloadService
                .fetchMTicketFile(ticketFile.fileURL, ticketFile.ticketFileID)
                .blockingGet()
            return mticket
        }

        // This line is reached when no file matches, including when ticketFiles is empty.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
