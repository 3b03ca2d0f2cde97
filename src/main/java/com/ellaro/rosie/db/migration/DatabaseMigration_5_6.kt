/*
 * Creates TicketsUpdateEntity, which holds one hasNewUpdates flag per booking because
 * bookingCompositeKey alone is the primary key, plus an index on that column. With foreign keys
 * enforced, NO ACTION blocks deleting a booking that still has a row here.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_5_6 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        "CREATE TABLE IF NOT EXISTS `TicketsUpdateEntity` (`bookingCompositeKey` TEXT NOT NULL, `hasNewUpdates` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE NO ACTION )".let {
            database.execSQL(it)
        }
        "CREATE  INDEX `index_TicketsUpdateEntity_bookingCompositeKey` ON `TicketsUpdateEntity` (`bookingCompositeKey`)".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val endVersion = 6
        const val startVersion = 5
    }
}
