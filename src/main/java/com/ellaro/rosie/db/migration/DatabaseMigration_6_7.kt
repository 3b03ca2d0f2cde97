/*
 * Creates AirportTransferEntity, keyed by bookingCompositeKey and airportPositionId so a booking
 * holds at most one row per airport. It adds a foreign key to BookingReservationEntity and an
 * index on bookingCompositeKey. The from and to columns are backquoted because both are SQL
 * keywords.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_6_7 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        "CREATE TABLE IF NOT EXISTS `AirportTransferEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `type` TEXT, `link` TEXT, `appDeeplink` TEXT, `direction` TEXT, PRIMARY KEY(`bookingCompositeKey`, `airportPositionId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE NO ACTION )".let {
            database.execSQL(it)
        }
        "CREATE  INDEX `index_AirportTransferEntity_bookingCompositeKey` ON `AirportTransferEntity` (`bookingCompositeKey`)".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val endVersion = 7
        const val startVersion = 6
    }
}
