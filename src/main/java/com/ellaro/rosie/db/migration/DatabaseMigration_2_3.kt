/*
 * Moves the database from version 2 to 3 by creating the booking schema. BookingReservationEntity
 * is the root. JourneySegmentEntity and BookingDisclaimerEntity reference it, TicketEntity
 * references segments, and TicketFileEntity references tickets. TicketPassengerEntity links to
 * bookings only by an indexed bookingId, with no foreign key. The statements run parents before
 * children, so each referenced table exists when a child declares its foreign key.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_2_3 : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // bookingCompositeKey is the parent key for segments and disclaimers, and later for the
        // fares and classes tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `BookingReservationEntity` (`bookingCompositeKey` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `status` TEXT NOT NULL, `direction` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `arrivalDate` TEXT NOT NULL, `email` TEXT NOT NULL, `isLoggedIn` INTEGER NOT NULL, `ticketType` TEXT NOT NULL, `journeyType` TEXT NOT NULL, `bookingReference` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`))")
        // ON DELETE CASCADE means that, when SQLite enforces foreign keys, deleting a booking
        // removes its segments. That deletion cascades on to their tickets and ticket files.
        database.execSQL("CREATE TABLE IF NOT EXISTS `JourneySegmentEntity` (`journeySegmentId` TEXT NOT NULL, `bookingCompositeKey` TEXT NOT NULL, `arrivalStationId` TEXT NOT NULL, `arrivalStationName` TEXT NOT NULL, `arrivalCountryCode` TEXT NOT NULL, `arrivalPositionId` TEXT NOT NULL, `arrivalCityId` TEXT NOT NULL, `arrivalCityName` TEXT NOT NULL, `arrivalDateTime` TEXT NOT NULL, `departureStationId` TEXT NOT NULL, `departureStationName` TEXT NOT NULL, `departureCountryCode` TEXT NOT NULL, `departurePositionId` TEXT NOT NULL, `departureCityId` TEXT NOT NULL, `departureCityName` TEXT NOT NULL, `departureDateTime` TEXT NOT NULL, `direction` TEXT NOT NULL, `carrierCode` TEXT NOT NULL, `carrierName` TEXT NOT NULL, `carrierLogoUrl` TEXT NOT NULL, `travelMode` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, PRIMARY KEY(`journeySegmentId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index serves the lookup of segments by booking. The names of this index and the
        // others follow Room's index_Table_column form.
        database.execSQL("CREATE  INDEX `index_JourneySegmentEntity_bookingCompositeKey` ON `JourneySegmentEntity` (`bookingCompositeKey`)")
        // There is no foreign key here, so passengers are not removed when their booking is
        // deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TicketPassengerEntity` (`passengerId` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `type` TEXT NOT NULL, `travelDocument` TEXT, `discountCardList` TEXT NOT NULL, PRIMARY KEY(`passengerId`))")
        database.execSQL("CREATE  INDEX `index_TicketPassengerEntity_bookingId` ON `TicketPassengerEntity` (`bookingId`)")
        // The key pairs ticketID with journeySegmentId, so the same ticket id can appear once per
        // segment.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TicketEntity` (`ticketID` TEXT NOT NULL, `journeySegmentId` TEXT NOT NULL, `status` TEXT NOT NULL, `ticketReference` TEXT NOT NULL, `seatNumber` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `carriage` TEXT NOT NULL, PRIMARY KEY(`ticketID`, `journeySegmentId`), FOREIGN KEY(`journeySegmentId`) REFERENCES `JourneySegmentEntity`(`journeySegmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE  INDEX `index_TicketEntity_journeySegmentId` ON `TicketEntity` (`journeySegmentId`)")
        // The two-column foreign key matches TicketEntity's composite primary key. SQLite needs
        // this, because a referenced column set must be a primary key or unique.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TicketFileEntity` (`ticketFileID` TEXT NOT NULL, `ticketID` TEXT NOT NULL, `journeySegmentId` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileURL` TEXT NOT NULL, PRIMARY KEY(`ticketFileID`, `ticketID`, `journeySegmentId`), FOREIGN KEY(`ticketID`, `journeySegmentId`) REFERENCES `TicketEntity`(`ticketID`, `journeySegmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE  INDEX `index_TicketFileEntity_ticketID_journeySegmentId` ON `TicketFileEntity` (`ticketID`, `journeySegmentId`)")
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted disclaimer. A booking can
        // have many disclaimers.
        database.execSQL("CREATE TABLE IF NOT EXISTS `BookingDisclaimerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingCompositeKey` TEXT NOT NULL, `type` TEXT NOT NULL, `message` TEXT NOT NULL, FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE  INDEX `index_BookingDisclaimerEntity_bookingCompositeKey` ON `BookingDisclaimerEntity` (`bookingCompositeKey`)")
    }

    /**
     * Unlike the other migrations, these bounds live in a public companion object, so other code
     * can read them.
     */
    companion object {
        const val startVersion = 2
        const val endVersion = 3
    }
}
