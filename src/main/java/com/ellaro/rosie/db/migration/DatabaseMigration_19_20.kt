/*
 * Adds durationInMinutes to OnwardJourneyEntity for the step from version 19 to 20.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val startVersion = 19
private const val endVersion = 20

class DatabaseMigration_19_20: Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing onward journeys get -1, since SQLite needs a default for an added NOT NULL
        // column.
        database.execSQL("ALTER TABLE `OnwardJourneyEntity` ADD COLUMN `durationInMinutes` INTEGER NOT NULL DEFAULT -1 ")

    }
}
