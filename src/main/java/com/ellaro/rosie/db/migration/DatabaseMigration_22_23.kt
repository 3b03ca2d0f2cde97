/*
 * Replaces RecentSearchEntity with a definition that has no adultCount, childrenCount or
 * infantsCount columns, moving from version 22 to 23. The stored recent searches are not carried
 * over.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val startVersion = 22
private const val endVersion = 23
class DatabaseMigration_22_23 : Migration(startVersion, endVersion) {
    /**
     * DROP TABLE without IF EXISTS throws when RecentSearchEntity is absent, so this step relies
     * on the table from the 15 to 16 step. The new definition keeps searchId as the sole primary
     * key and returnDate as the only nullable column.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drop the existing RecentSearchEntity
        database.execSQL("DROP TABLE `RecentSearchEntity`")

        // Recreate RecentSearchEntity
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (" +
                    "`searchId` TEXT NOT NULL, " +
                    "`searchDate` INTEGER NOT NULL, " +
                    "`departureStationDisplayName` TEXT NOT NULL, " +
                    "`departureStationPositionId` INTEGER NOT NULL, " +
                    "`departureCountryCode` TEXT NOT NULL, " +
                    "`departurePositionType` TEXT NOT NULL, " +
                    "`arrivalStationDisplayName` TEXT NOT NULL, " +
                    "`arrivalStationPositionId` INTEGER NOT NULL, " +
                    "`arrivalCountryCode` TEXT NOT NULL, " +
                    "`arrivalPositionType` TEXT NOT NULL, " +
                    "`departureDate` INTEGER NOT NULL, " +
                    "`returnDate` INTEGER, " +
                    "`isAirportTransfer` INTEGER NOT NULL, " +
                    "`isRoundTrip` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`searchId`)" +
                    ")"
        )
    }
}
