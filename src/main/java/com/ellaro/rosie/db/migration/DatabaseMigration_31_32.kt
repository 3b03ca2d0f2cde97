/*
 * Moves the database from version 31 to 32 by creating TicketsFaresEntity and
 * TicketsClassesEntity. Each row is keyed by bookingCompositeKey alone, so a booking has at most
 * one row in each table. Both tables cascade deletes from BookingReservationEntity, which must
 * already exist.
 */
package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_31_32 : Migration(31, 32) {
    override fun migrate(_db: SupportSQLiteDatabase) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TicketsFaresEntity` (`bookingCompositeKey` TEXT NOT NULL, `name` TEXT, `id` TEXT, `cancellationPolicy` TEXT, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index covers the same column as the primary key. IF NOT EXISTS lets the statement
        // pass when the index is already present.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketsFaresEntity_bookingCompositeKey` ON `TicketsFaresEntity` (`bookingCompositeKey`)")

        // This table has the same shape as the fares table, without cancellationPolicy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TicketsClassesEntity` (`bookingCompositeKey` TEXT NOT NULL, `name` TEXT, `id` TEXT, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketsClassesEntity_bookingCompositeKey` ON `TicketsClassesEntity` (`bookingCompositeKey`)")
    }
}

@VisibleForTesting
private const val startVersion = 31

@VisibleForTesting
private const val endVersion = 32
