/*
 * Removes RestrictionsEntity and ProvidersEntity together with their data. Neither DROP uses IF
 * EXISTS, so each table must exist or the migration throws.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_36_37 : Migration(startVersion, endVersion) {

    override fun migrate(_db: SupportSQLiteDatabase) {
        _db.execSQL("Drop table RestrictionsEntity")
        _db.execSQL("Drop table ProvidersEntity")
    }

    companion object {
        const val startVersion = 36
        const val endVersion = 37
    }

}
