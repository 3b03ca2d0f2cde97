/*
 * Moves the database from version 23 to 24 by creating a join table of booking keys to journey
 * segment ids and filling it with the pairs already stored in JourneySegmentEntity. The table is
 * created first so that the copy has a target.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_23_24 : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val createTable = "CREATE TABLE IF NOT EXISTS `BookingSegmentRelationEntity` (`bookingCompositeKey` TEXT NOT NULL, `journeySegmentId` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `journeySegmentId`))"
        // Copies the existing booking-to-segment pairs into the new relation table.
        val insert = "INSERT INTO BookingSegmentRelationEntity (bookingCompositeKey, journeySegmentId) " +
                "SELECT bookingCompositeKey, journeySegmentId From JourneySegmentEntity"
        // This must run before the INSERT, which fails if BookingSegmentRelationEntity does not
        // exist. Because of IF NOT EXISTS, a table that is already there is kept as it is.
        database.execSQL(createTable)
        database.execSQL(insert)
    }
}

/**
 * These constants are file-private, so each migration file can use the same names without a clash.
 * They feed the class constructor.
 */
@VisibleForTesting
private const val startVersion = 23

@VisibleForTesting
private const val endVersion = 24
