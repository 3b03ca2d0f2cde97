/*
 * Stores one journey segment of a booking as a Room row. Departure and arrival share one embedded
 * type, so the column prefixes keep their columns apart.
 */
package com.ellaro.rosie.db.entity

import androidx.room.Embedded
import androidx.room.Entity

/**
 * The key is id alone, so a segment id must be unique across all bookings.
 */
@Entity(tableName = "segments_response",
    primaryKeys = ["id"])
data class SegmentsResponseEntity (
    var bookingId: String,
    var id: String,
    var label: String? =null,
    var travelMode: String? =null,
    var direction: String? = null,
    @Embedded(prefix = "departure_")
    var departure: MainStopEmbedded,
    @Embedded(prefix = "arrival_")
    var arrival: MainStopEmbedded,
    @Embedded
    var metadata: MetaDataEmbedded?
)
