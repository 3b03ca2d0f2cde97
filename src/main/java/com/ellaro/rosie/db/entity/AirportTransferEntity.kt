/*
 * Room entity for one airport transfer option of a booking, holding its route, type, links and
 * direction.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key allows one row per booking and airportPositionId, and a REPLACE insert with
 * the same pair overwrites it. The index serves queries that filter on bookingCompositeKey alone.
 */
@Entity(tableName = "booking_airport_transfer", primaryKeys = ["bookingCompositeKey", "airportPositionId"],
        indices = [Index(value = ["bookingCompositeKey"], name = "booking_airport_bk_index")])
data class AirportTransferEntity(
        @ColumnInfo(name = "bookingCompositeKey")
        val bookingCompositeKey: String,
        @ColumnInfo(name = "airportPositionId")
        val airportPositionId: Int,
        @ColumnInfo(name = "from")
        val from: String?,
        @ColumnInfo(name = "to")
        val to: String?,
        @ColumnInfo(name = "type")
        val type: String?,
        @ColumnInfo(name = "link")
        val link: String?,
        @ColumnInfo(name = "appDeeplink")
        val appDeeplink: String?,
        @ColumnInfo(name = "direction")
        val direction: String?
)
