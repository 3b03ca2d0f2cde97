/*
 * Runs the same drop and recreate of SegmentProgressEntity as the 10 to 11 step, for databases
 * going from version 12 to 13, and leaves that table empty with the same columns and composite
 * key.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_12_13 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows written to the table under version 12 are discarded here.
        database.execSQL("DROP TABLE IF EXISTS `SegmentProgressEntity` ")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SegmentProgressEntity` (`bookingCompositeKey`  TEXT NOT NULL,`segmentId` TEXT NOT NULL,`gpsBasedProgress` INTEGER NOT NULL,`timeBasedProgress` INTEGER NOT NULL, `isSegmentCompleted` INTEGER NOT NULL,`time` INTEGER NOT NULL,`lat` REAL NOT NULL,`lon` REAL NOT NULL,`gpsTime` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`,`segmentId`))")

    }

    companion object {
        const val startVersion = 12
        const val endVersion = 13
    }
}
