/*
 * Moves the database from version 24 to 25 by creating UserSearchesEntity, which stores saved
 * searches.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_24_25 : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The primary key is searchId, not id, so storing the same searchId twice collides.
        // returnDate is the only nullable column. IF NOT EXISTS leaves an existing table
        // untouched.
        val createUserSearches = "CREATE TABLE IF NOT EXISTS `UserSearchesEntity` (`id` TEXT NOT NULL, `searchId` TEXT NOT NULL, `departurePosition` INTEGER NOT NULL, `departureName` TEXT NOT NULL, `arrivalPosition` INTEGER NOT NULL, `arrivalName` TEXT NOT NULL, `departureDate` INTEGER NOT NULL, `returnDate` INTEGER, `isRoundTrip` INTEGER NOT NULL, `passengers` TEXT NOT NULL,  PRIMARY KEY(`searchId`))"
        database.execSQL(createUserSearches)
    }
}

@VisibleForTesting
private const val startVersion = 24

@VisibleForTesting
private const val endVersion = 25
