/*
 * Replaces the SegmentProgressEntity table with an empty one keyed on the pair bookingCompositeKey
 * and segmentId, as the step from schema version 10 to 11.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_10_11 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets the drop succeed whether or not the table is there, and every stored
        // progress row is discarded.
        database.execSQL("DROP TABLE IF EXISTS `SegmentProgressEntity` ")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SegmentProgressEntity` (`bookingCompositeKey`  TEXT NOT NULL,`segmentId` TEXT NOT NULL,`gpsBasedProgress` INTEGER NOT NULL,`timeBasedProgress` INTEGER NOT NULL, `isSegmentCompleted` INTEGER NOT NULL,`time` INTEGER NOT NULL,`lat` REAL NOT NULL,`lon` REAL NOT NULL,`gpsTime` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`,`segmentId`))")
    }

    companion object {
        const val startVersion = 10
        const val endVersion = 11
    }
}
