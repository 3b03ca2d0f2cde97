/*
 * Room row for one file attached to a ticket. Ticket loads these rows by matching their ticketID
 * to the ticket's id column.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ticket_file")
data class TicketFileEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var ticketFileID: String,
        var ticketID: String,
        var journeySegmentId: String,
        var fileType: String,
        var fileURL: String
)
