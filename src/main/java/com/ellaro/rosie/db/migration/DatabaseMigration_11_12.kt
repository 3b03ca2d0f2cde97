/*
 * Adds a provider text column to BookingReservationEntity, moving the schema from version 11 to
 * 12.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_11_12 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts an added NOT NULL column only with a default, so bookings already stored
        // get an empty provider.
        database.execSQL("ALTER TABLE `BookingReservationEntity` ADD COLUMN `provider` TEXT NOT NULL DEFAULT '' ")
    }

    companion object {
        const val startVersion = 11
        const val endVersion = 12
    }
}
