/*
 * Room table storing a geofence event for a booking: segment, stop label, transition code,
 * coordinates and time.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The booking key alone is the primary key, so a second row for the same booking conflicts.
 */
@Entity(tableName = "geofencing")
data class GeoFencingEntity constructor(
    @PrimaryKey()
    var bookingCompositeKey: String,
    @ColumnInfo(name = "segmentId")
    var segmentId: String,
    @ColumnInfo(name = "stopLabel")
    var stopLabel: String,
    @ColumnInfo(name = "geofenceTransition")
    var geoFenceTransition: Int,
    @ColumnInfo(name = "lat")
    var lat: Double,
    @ColumnInfo(name = "lon")
    var lon: Double,
    @ColumnInfo(name = "time")
    val time: Long
)
