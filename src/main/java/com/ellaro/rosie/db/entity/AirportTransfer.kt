package com.ellaro.rosie.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Joins a transfer with its stations and prices.
 */
class AirportTransfer {
        /**
         * Relations match on airportPositionId alone, so rows from other bookings at the same
         * position are included too.
         */
        @Relation(parentColumn = "airportPositionId", entityColumn = "airportPositionId", entity = GroundStationsEntity::class)
        lateinit var groundStationsEntity: List<GroundStationsEntity>
        @Relation(parentColumn = "airportPositionId", entityColumn = "airportPositionId", entity = AirportTransferPriceEntity::class)
        lateinit var prices: List<AirportTransferPriceEntity>
        /**
         * The embedded entity's columns are read straight from the query row.
         */
        @Embedded
        lateinit var airportTransferEntity: AirportTransferEntity
    }
