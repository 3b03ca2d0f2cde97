/*
 * Creates the empty RecentSearchEntity table, one row per searchId, when moving from version 15 to
 * 16.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_15_16 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // returnDate, childrenCount and infantsCount are the only nullable columns, and dates and
        // the two flags are stored as INTEGER. IF NOT EXISTS leaves any existing table of that
        // name untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (`searchId`  TEXT NOT NULL,`departureStationDisplayName` TEXT NOT NULL,`departureStationPositionId` INTEGER NOT NULL,`departureCountryCode` TEXT NOT NULL,`departurePositionType` TEXT NOT NULL,`arrivalStationDisplayName` TEXT NOT NULL,`arrivalStationPositionId` INTEGER NOT NULL,`arrivalCountryCode` TEXT NOT NULL,`arrivalPositionType` TEXT NOT NULL,`searchDate` INTEGER NOT NULL,`departureDate` INTEGER NOT NULL,`returnDate` INTEGER,`adultCount` INTEGER NOT NULL,`childrenCount` INTEGER, `infantsCount` INTEGER,`isAirportTransfer` INTEGER NOT NULL,`isRoundTrip` INTEGER NOT NULL,PRIMARY KEY(`searchId`))")
    }

    companion object {
        const val startVersion = 15
        const val endVersion = 16
    }
}
