/*
 * Moves the database from version 32 to 33 by adding nullable firstName and lastName columns to
 * TicketPassengerEntity. Existing passenger rows read NULL for both until they are written again.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_32_33 : Migration(32, 33) {
    override fun migrate(_db: SupportSQLiteDatabase) {
        _db.execSQL("ALTER TABLE `TicketPassengerEntity` ADD COLUMN `firstName` TEXT")
        _db.execSQL("ALTER TABLE `TicketPassengerEntity` ADD COLUMN `lastName` TEXT")

    }
}

@VisibleForTesting
private const val startVersion = 32

@VisibleForTesting
private const val endVersion = 33
