/*
 * Room entity that keeps one fare for each booking key in the ticketFareInfo table, with nullable
 * name, id and cancellation policy text.
 */
package com.ellaro.rosie.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names match the property names; only bookingCompositeKey must be non-null.
 */
@Entity(tableName = "ticketFareInfo")
data class TicketsFaresEntity(
    @PrimaryKey @NonNull val bookingCompositeKey: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "id") val id: String?,
    @ColumnInfo(name = "cancellationPolicy") val cancellationPolicy: String?
)
