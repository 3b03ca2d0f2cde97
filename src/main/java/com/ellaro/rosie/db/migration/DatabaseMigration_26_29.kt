/*
 * Takes a version 26 database straight to 29 in one step by creating RestrictionsEntity.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Versions 27 and 28 are skipped.
 */
class DatabaseMigration_26_29 : Migration(26, 29) {

    override fun migrate(_db: SupportSQLiteDatabase) {
        // The key combines originCountryCode, destinationCountryCode and languageCode.
        // restrictionsData is the only nullable column, and lastUpdated must always be given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RestrictionsEntity` (`originCountryCode` TEXT NOT NULL, `destinationCountryCode` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `restrictionsData` TEXT, `lastUpdated`  INTEGER NOT NULL,  PRIMARY KEY(`originCountryCode`,`destinationCountryCode`,`languageCode`))")
    }
}

@VisibleForTesting
private const val startVersion = 26

@VisibleForTesting
private const val endVersion = 29
