package com.ellaro.rosie.db.entity

import androidx.room.Entity

/**
 * This entity has no primary key, yet Room requires one, so it will not compile as shown.
 */
@Entity(
    tableName = "bookings_with_ground_connections"
)
data class GroundStationsEntity(
    val bookingCompositeKey: String,
    val airportPositionId: String,
    val stationPositionId: String,
    val name: String
)
