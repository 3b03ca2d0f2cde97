/*
 * Adds a displayCancellationOptions flag to BookingReservationEntity. NOT NULL needs the DEFAULT 0
 * so that SQLite can fill existing rows, which all start at 0.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_34_35 : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        "ALTER TABLE `BookingReservationEntity` ADD COLUMN  `displayCancellationOptions` INTEGER NOT NULL DEFAULT 0 ".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val startVersion = 34
        const val endVersion = 35
    }
}
