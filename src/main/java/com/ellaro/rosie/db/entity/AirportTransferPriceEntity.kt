/*
 * Room entity holding the price, a currency and an integer value, for one airport transfer
 * position of a booking.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Uses the same composite key as booking_airport_transfer, so each transfer position of a booking
 * has at most one price row.
 */
@Entity(tableName = "booking_airport_price", primaryKeys = ["bookingCompositeKey", "airportPositionId"],
        indices = [Index(value = ["bookingCompositeKey"], name = "booking_airport_p_bk_index")])
data class AirportTransferPriceEntity(
        @ColumnInfo(name = "bookingCompositeKey")
        val bookingCompositeKey: String,
        @ColumnInfo(name = "airportPositionId")
        val airportPositionId: Int,
        @ColumnInfo(name = "currency")
        val currency: String,
        @ColumnInfo(name = "lowestUnitValue")
        val lowestUnitValue: Int
)
