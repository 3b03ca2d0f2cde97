/*
 * Stores one segments response string per booking, keyed by its booking id.
 */
package com.ellaro.rosie.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "live_journey")
data class LiveJourneyEntity(
        @PrimaryKey val bookingId: String,
        val segmentsResponse: String
)
