/*
 * Creates SegmentProgressEntity, one row per segmentId holding a completion flag and gps-based and
 * time-based progress values stored as INTEGER. It has no foreign key, so rows are not tied to any
 * booking.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_8_9 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        "CREATE TABLE IF NOT EXISTS `SegmentProgressEntity` (`segmentId` TEXT NOT NULL, `isSegmentCompleted` INTEGER NOT NULL,`gpsBasedProgress` INTEGER NOT NULL,`timeBasedProgress` INTEGER NOT NULL, PRIMARY KEY(`segmentId`))".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val endVersion = 9
        const val startVersion = 8
    }
}
