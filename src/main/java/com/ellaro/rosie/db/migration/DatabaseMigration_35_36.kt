/*
 * Replaces RecentSearchEntity and UserSearchesEntity with new layouts, discarding all saved
 * searches because nothing is copied across. The tables are dropped first so that CREATE TABLE IF
 * NOT EXISTS builds the new definitions instead of finding the old tables and skipping.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_35_36 : Migration(startVersion, endVersion) {

    override fun migrate(_db: SupportSQLiteDatabase) {
        // DROP TABLE without IF EXISTS throws if the table is absent, so this step needs both
        // tables present at version 35.
        _db.execSQL("Drop table UserSearchesEntity")
        _db.execSQL("Drop table RecentSearchEntity")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (`searchId` TEXT NOT NULL, `searchDate` INTEGER NOT NULL, `departureStationDisplayName` TEXT NOT NULL, `departureStationPositionId` INTEGER NOT NULL, `departureCountryCode` TEXT NOT NULL, `departurePositionType` TEXT NOT NULL, `arrivalStationDisplayName` TEXT NOT NULL, `arrivalStationPositionId` INTEGER NOT NULL, `arrivalCountryCode` TEXT NOT NULL, `arrivalPositionType` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `returnDate` TEXT, `isAirportTransfer` INTEGER NOT NULL, `isRoundTrip` INTEGER NOT NULL, PRIMARY KEY(`searchId`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSearchesEntity` (`id` TEXT NOT NULL, `searchId` TEXT NOT NULL, `departurePosition` INTEGER NOT NULL, `departureName` TEXT NOT NULL, `arrivalPosition` INTEGER NOT NULL, `arrivalName` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `returnDate` TEXT, `isRoundTrip` INTEGER NOT NULL, `passengers` TEXT NOT NULL, PRIMARY KEY(`searchId`))")
    }

    companion object {
        const val startVersion = 35
        const val endVersion = 36
    }
}
