/*
 * Upgrades the Room database from schema version 1 to 2 by dropping three tables and all their
 * rows; each table must exist, or execSQL throws.
 */
package com.ellaro.rosie.module.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Handles database migration
 */

class DatabaseMigration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE LiveItinerary")
        database.execSQL("DROP TABLE LiveDisruption")
        database.execSQL("DROP TABLE LivePlatforms")
    }
}
