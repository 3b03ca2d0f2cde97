package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val startVersion = 20
private const val endVersion = 21

/**
 * Adds the bookmarked destinations table, in the form the current schema (AppDatabase_Impl) creates it.
 */
class DatabaseMigration_20_21 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkedDestinationEntity` (`positionId` TEXT NOT NULL, PRIMARY KEY(`positionId`))")
    }
}
