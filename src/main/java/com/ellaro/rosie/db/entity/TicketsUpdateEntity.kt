/*
 * Room entity that flags whether a booking has new updates, with one row per booking key.
 */
package com.ellaro.rosie.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * hasNewUpdates defaults to false when it is not given.
 */
@Entity(tableName = "ticketUpdates")
data class TicketsUpdateEntity constructor(
    @PrimaryKey @NonNull var bookingCompositeKey: String,
    var hasNewUpdates: Boolean = false
)
