/*
 * Moves the database from version 25 to 26 by adding three INTEGER columns to
 * TicketPassengerEntity.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_25_26 : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val tableName = "TicketPassengerEntity"
        // None of the new columns has NOT NULL or a default, so rows that already exist read NULL
        // in them. Each ALTER adds one column, and a column that is already present makes its
        // statement fail.
        val newMinColumn = "ALTER TABLE `$tableName` ADD COLUMN `passengerMin` INTEGER  "
        val newMaxColumn = "ALTER TABLE `$tableName` ADD COLUMN `passengerMax` INTEGER  "
        val newAgeColumn = "ALTER TABLE `$tableName` ADD COLUMN `passengerAge` INTEGER  "
        database.execSQL(newMinColumn)
        database.execSQL(newMaxColumn)
        database.execSQL(newAgeColumn)
    }
}

@VisibleForTesting
private const val startVersion = 25

@VisibleForTesting
private const val endVersion = 26
