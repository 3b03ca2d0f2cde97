/*
 * Moves the database from version 29 to 30 by creating CachedPositionsEntity, keyed by positionId.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_29_30 : Migration(29, 30) {

    override fun migrate(_db: SupportSQLiteDatabase) {
        // inEurope, latitude, longitude, population and locationPositionId are NOT NULL with no
        // default, so every insert must supply them. The text fields may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedPositionsEntity` (`positionId` INTEGER NOT NULL, `code` TEXT, `countryCode` TEXT, `countryNameInUserLocale` TEXT, `defaultName` TEXT, `displayName` TEXT, `inEurope` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `population` INTEGER NOT NULL, `locationPositionId` INTEGER NOT NULL, `timeZone` TEXT, `type` TEXT, PRIMARY KEY(`positionId`))")
    }
}

@VisibleForTesting
private const val startVersion = 29

@VisibleForTesting
private const val endVersion = 30
