/*
 * Creates GroundStationsEntity, whose foreign key (bookingCompositeKey, airportPositionId) points
 * at the composite key of AirportTransferEntity from DatabaseMigration_6_7. Each station row
 * therefore belongs to one airport transfer, while its own primary key is (airportPositionId,
 * stationPositionId). An index on bookingCompositeKey follows.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_7_8 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        "CREATE TABLE IF NOT EXISTS `GroundStationsEntity` (`bookingCompositeKey` TEXT NOT NULL,`airportPositionId` TEXT NOT NULL, `stationPositionId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`airportPositionId`, `stationPositionId`), FOREIGN KEY(`bookingCompositeKey`,`airportPositionId`) REFERENCES `AirportTransferEntity`(`bookingCompositeKey`,`airportPositionId`) ON UPDATE NO ACTION ON DELETE NO ACTION )".let {
            database.execSQL(it)
        }
        "CREATE  INDEX `index_GroundStationsEntity_bookingCompositeKey` ON `GroundStationsEntity` (`bookingCompositeKey`)".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val endVersion = 8
        const val startVersion = 7
    }
}
