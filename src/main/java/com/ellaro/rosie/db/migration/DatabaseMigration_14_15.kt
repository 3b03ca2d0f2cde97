/*
 * Adds AirportTransferPriceEntity, which keeps one lowestUnitValue per currency for each airport
 * transfer, as the step from version 14 to 15.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * These constants are file-private, so other migration files can declare constants with the same
 * names.
 */
private const val startVersion = 14
private const val endVersion = 15

class DatabaseMigration_14_15 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add table AirportTransferPriceEntity
        database.execSQL("CREATE TABLE IF NOT EXISTS `AirportTransferPriceEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` INTEGER NOT NULL, `currency` TEXT NOT NULL, `lowestUnitValue` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `airportPositionId`, `currency`), FOREIGN KEY(`bookingCompositeKey`, `airportPositionId`) REFERENCES `AirportTransferEntity`(`bookingCompositeKey`, `airportPositionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // IF NOT EXISTS on both statements keeps any table or index already there. With foreign
        // key enforcement on, price rows are deleted together with their airport transfer.
        database.execSQL("CREATE  INDEX IF NOT EXISTS  `index_AirportTransferPriceEntity_bookingCompositeKey` ON `AirportTransferPriceEntity` (`bookingCompositeKey`)")
    }
}
