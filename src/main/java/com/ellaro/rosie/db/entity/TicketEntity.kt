package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The ticket entity contains information related to the passenger such as passengerId. Moreover, it also references the related journey segment via the journeySegmentId property.
 */
@Entity(tableName = "ticket")
data class TicketEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var ticketID: String,
        var journeySegmentId: String,
        var status: String,
        var ticketReference: String,
        var seatNumber: String,
        var passengerId: String,
        var carriage: String
        )
