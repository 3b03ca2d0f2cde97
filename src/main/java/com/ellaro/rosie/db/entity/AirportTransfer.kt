package com.ellaro.rosie.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Joins a transfer with its stations and prices.
 */
class AirportTransfer {
        /**
         * Stations match on airportPositionId alone, as they are stored once per airport position;
         * prices also match on bookingCompositeKey (in the DAO), so other bookings' prices are left out.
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
