/*
 * Rebuilds BookingReservationEntity with platform as a nullable column and copies existing
 * bookings across, as the step from version 17 to 18.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val startVersion = 17
private const val endVersion = 18

class DatabaseMigration_17_18 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite can't change a column's constraints, so the table is rebuilt through a temp copy
        database.execSQL("ALTER TABLE `BookingReservationEntity` RENAME TO `BookingReservationEntityTemp`")
        // platform is the only nullable column. Every other column stays NOT NULL, including
        // provider from the 11 to 12 step.
        database.execSQL("CREATE TABLE IF NOT EXISTS `BookingReservationEntity` (`bookingCompositeKey` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `status` TEXT NOT NULL, `platform` TEXT, `direction` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `arrivalDate` TEXT NOT NULL, `email` TEXT NOT NULL, `isLoggedIn` INTEGER NOT NULL, `ticketType` TEXT NOT NULL, `journeyType` TEXT NOT NULL, `bookingReference` TEXT NOT NULL, `provider` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`))")
        // platform is left out of both column lists, so every copied booking gets NULL there and
        // any earlier platform value is not carried over.
        database.execSQL("INSERT INTO BookingReservationEntity (bookingCompositeKey, reservationId, bookingId, status, direction, departureDate, arrivalDate, email, isLoggedIn, ticketType, journeyType, bookingReference, provider) SELECT bookingCompositeKey, reservationId, bookingId, status, direction, departureDate, arrivalDate, email, isLoggedIn, ticketType, journeyType, bookingReference, provider From BookingReservationEntityTemp")
        // The old rows go away with the renamed copy only after all of them have been inserted
        // into the new table.
        database.execSQL("DROP TABLE `BookingReservationEntityTemp`")
    }
}
