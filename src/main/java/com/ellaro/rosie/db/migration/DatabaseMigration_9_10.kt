/*
 * Creates GeoFencingEntity, which stores a segment stop label, transition code, coordinates and
 * time per booking. The primary key (bookingCompositeKey, lat, lon) allows one row per booking and
 * coordinate pair, so a second row at the same point for that booking is rejected.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_9_10 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        "CREATE TABLE IF NOT EXISTS `GeoFencingEntity` (`bookingCompositeKey` TEXT NOT NULL, `segmentId` TEXT NOT NULL,  `stopLabel` TEXT NOT NULL,`geoFenceTransition` INTEGER NOT NULL,`lat` REAL NOT NULL,`lon` REAL NOT NULL,`time` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`,`lat`,`lon`))".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val endVersion = 10
        const val startVersion = 9
    }
}
