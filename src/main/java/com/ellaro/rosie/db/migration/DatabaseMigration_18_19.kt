/*
 * Removes the CancelledTicketResponse table and all of its rows, moving from version 18 to 19.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val startVersion = 18
private const val endVersion = 19

class DatabaseMigration_18_19 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Without IF EXISTS, this statement throws if the table is absent.
        database.execSQL("DROP TABLE CancelledTicketResponse")
    }
}
