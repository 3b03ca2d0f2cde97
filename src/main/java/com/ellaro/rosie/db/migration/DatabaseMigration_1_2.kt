/*
 * Drops the LiveItinerary, LiveDisruption and LivePlatforms tables with their rows, moving from
 * version 1 to 2.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_1_2 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No drop uses IF EXISTS, so a missing table throws and skips the drops after it.
        database.execSQL("DROP TABLE LiveItinerary")
        database.execSQL("DROP TABLE LiveDisruption")
        database.execSQL("DROP TABLE LivePlatforms")
    }

    companion object {
        const val startVersion = 1
        const val endVersion = 2
    }
}
