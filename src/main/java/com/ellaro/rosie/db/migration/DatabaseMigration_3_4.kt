/*
 * Creates MTicketEntity, whose rows reference BookingReservationEntity through
 * bookingCompositeKey, plus an index on that column. The primary key pairs bookingCompositeKey
 * with ticketReference, so a booking can hold many tickets but each reference only once. With
 * foreign keys enforced, ON DELETE NO ACTION stops a booking from being deleted while tickets
 * still point at it.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_3_4 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        "CREATE TABLE IF NOT EXISTS `MTicketEntity` (`bookingCompositeKey` TEXT NOT NULL, `reservationID` TEXT NOT NULL, `ticketReference` TEXT NOT NULL, `activationDate` TEXT NOT NULL, `state` TEXT NOT NULL, `mTicketDetailsDto` TEXT, `ticketNotReleasedManually` INTEGER NOT NULL, `activatedOffline` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `ticketReference`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE NO ACTION )".let {
            database.execSQL(it)
        }
        "CREATE  INDEX `index_MTicketEntity_bookingCompositeKey` ON `MTicketEntity` (`bookingCompositeKey`)".let {
            database.execSQL(it)
        }
    }

    companion object {
        const val endVersion = 4
        const val startVersion = 3
    }
}
