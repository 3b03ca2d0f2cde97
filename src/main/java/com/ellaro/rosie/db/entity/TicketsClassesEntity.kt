/*
 * Room entity that stores one ticket class name and id for each booking key in the
 * ticketClassesInfo table.
 */
package com.ellaro.rosie.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * bookingCompositeKey is the only primary key, so two rows with the same key cannot coexist.
 */
@Entity(tableName = "ticketClassesInfo")
data class TicketsClassesEntity(
    @PrimaryKey @NonNull val bookingCompositeKey: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "id") val id: String?
)
