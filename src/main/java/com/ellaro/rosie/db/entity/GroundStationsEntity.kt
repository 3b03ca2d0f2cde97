package com.ellaro.rosie.db.entity

import androidx.room.Entity

/**
 * This entity is keyed by its airport position and station position ids, as Room requires a primary key.
 */
@Entity(
    tableName = "bookings_with_ground_connections",
    primaryKeys = ["airportPositionId", "stationPositionId"]
)
data class GroundStationsEntity(
    val bookingCompositeKey: String,
    val airportPositionId: String,
    val stationPositionId: String,
    val name: String
)
