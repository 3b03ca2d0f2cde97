/*
 * Room entity for one intermediate stop of a booking in table middle_stop, with nullable scheduled
 * and updated times and coordinates stored as coordinates_-prefixed columns.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * The composite key lets a stop id repeat across bookings but only once per booking.
 */
@Entity(
    tableName = "middle_stop",
    primaryKeys = ["bookingId", "id"]
)
data class MiddleStopEntity(
    var bookingId: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "label") val label: String?,
    @ColumnInfo(name = "scheduledArrivalTime") val arrivalTime: String? = null,
    @ColumnInfo(name = "updatedArrivalTime") val arrivalTimeDelayed: String? = null,
    @ColumnInfo(name = "scheduledDepartureTime") val departureTime: String? = null,
    @ColumnInfo(name = "updatedDepartureTime") val departureTimeDelayed: String? = null,
    @Embedded(prefix = "coordinates_") val coordinates: CoordinatesEmbedded? = null
)
