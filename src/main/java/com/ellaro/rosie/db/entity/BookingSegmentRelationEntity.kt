/*
 * Room table linking booking keys to journey segment ids; the composite key forbids duplicate
 * pairs.
 */
package com.ellaro.rosie.db.entity

import androidx.room.Entity

@Entity(
    tableName = "bookings_segments_relations",
    primaryKeys = arrayOf("bookingCompositeKey", "journeySegmentId")
)
data class BookingSegmentRelationEntity(
    val bookingCompositeKey: String,
    val journeySegmentId: String
)
