/*
 * Moves the database from version 30 to 31 by creating ProvidersEntity. Its rows are keyed by
 * providers and languageCode, and only providersData is nullable.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_30_31 : Migration(30, 31) {
    override fun migrate(_db: SupportSQLiteDatabase) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProvidersEntity` (`providers` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `providersData` TEXT, `lastUpdated`  INTEGER NOT NULL,  PRIMARY KEY(`providers`,`languageCode`) )")
    }
}

@VisibleForTesting
private const val startVersion = 30

@VisibleForTesting
private const val endVersion = 31
