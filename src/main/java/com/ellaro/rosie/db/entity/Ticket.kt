/*
 * Room query result that pairs one ticket row with every ticket_file row whose ticketID equals
 * that ticket's id.
 */
package com.ellaro.rosie.db.entity

import androidx.room.Embedded
import androidx.room.Relation

class Ticket {
    @Embedded
    lateinit var ticketEntity: TicketEntity

    @Relation(
        parentColumn = "id",
        entityColumn = "ticketID"
    )
    lateinit var ticketFiles: List<TicketFileEntity>
}
