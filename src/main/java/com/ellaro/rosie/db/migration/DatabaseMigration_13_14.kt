/*
 * Rebuilds four booking-related tables, moving the schema from version 13 to 14, so that each
 * gains a foreign key with ON DELETE CASCADE and an index on bookingCompositeKey. migrate calls
 * one helper per table. Each helper renames the old table aside, creates the new one, copies rows
 * by an explicit column list, drops the renamed copy and then creates the index. Three tables
 * point at BookingReservationEntity, while GroundStationsEntity points at the composite key of the
 * rebuilt AirportTransferEntity. Room checks the resulting schema against the entity definitions
 * after migrate returns, so the SQL here must match them exactly.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration_13_14 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateMTicketEntity(database)
        migrateTicketsUpdateEntity(database)
        // AirportTransferEntity is rebuilt and filled before GroundStationsEntity, whose new
        // foreign key names the parent's (bookingCompositeKey, airportPositionId) primary key.
        migrateAirportTransferEntity(database)
        migrateGroundStationsEntity(database)
    }

    private fun migrateMTicketEntity(database: SupportSQLiteDatabase) {
        // Renaming first frees the name for the new definition and keeps the rows to copy. The old
        // table's indexes move with it under their own names.
        database.execSQL("ALTER TABLE `MTicketEntity` RENAME TO `MTicketEntityTemp`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `MTicketEntity` (`bookingCompositeKey` TEXT NOT NULL, `reservationID` TEXT NOT NULL, `ticketReference` TEXT NOT NULL, `activationDate` TEXT NOT NULL, `state` TEXT NOT NULL, `mTicketDetailsDto` TEXT, `ticketNotReleasedManually` INTEGER NOT NULL, `activatedOffline` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `ticketReference`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Columns are matched by the listed names, so any other column of the old table is left
        // behind. A row whose (bookingCompositeKey, ticketReference) pair repeats one already
        // copied makes the INSERT fail and aborts the migration.
        database.execSQL("INSERT INTO MTicketEntity (bookingCompositeKey, reservationID, ticketReference, activationDate, state, mTicketDetailsDto, ticketNotReleasedManually, activatedOffline) SELECT bookingCompositeKey, reservationID, ticketReference, activationDate, state, mTicketDetailsDto, ticketNotReleasedManually, activatedOffline From MTicketEntityTemp")
        // Dropping the renamed table also drops the indexes that moved with it.
        database.execSQL("DROP TABLE `MTicketEntityTemp`")
        // The index comes after the drop because index names are shared across the whole schema,
        // and an old index with this name stayed attached to the renamed table until the drop.
        database.execSQL("CREATE  INDEX `index_MTicketEntity_bookingCompositeKey` ON `MTicketEntity` (`bookingCompositeKey`)")
    }

    private fun migrateTicketsUpdateEntity(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `TicketsUpdateEntity` RENAME TO `TicketsUpdateEntityTemp`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `TicketsUpdateEntity` (`bookingCompositeKey` TEXT NOT NULL, `hasNewUpdates` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each booking key may appear only once under the new primary key, so a repeated key fails
        // the copy.
        database.execSQL("INSERT INTO TicketsUpdateEntity (bookingCompositeKey, hasNewUpdates) SELECT bookingCompositeKey, hasNewUpdates From TicketsUpdateEntityTemp")
        database.execSQL("DROP TABLE `TicketsUpdateEntityTemp`")
        database.execSQL("CREATE  INDEX `index_TicketsUpdateEntity_bookingCompositeKey` ON `TicketsUpdateEntity` (`bookingCompositeKey`)")
    }

    private fun migrateAirportTransferEntity(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `AirportTransferEntity` RENAME TO `AirportTransferEntityTemp`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `AirportTransferEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `type` TEXT, `link` TEXT, `appDeeplink` TEXT, `direction` TEXT, PRIMARY KEY(`bookingCompositeKey`, `airportPositionId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // from and to are SQL keywords, so they stay quoted with backticks in both column lists.
        database.execSQL("INSERT INTO AirportTransferEntity (bookingCompositeKey, airportPositionId, `from`, `to`, type, link, appDeeplink, direction) SELECT bookingCompositeKey, airportPositionId, `from`, `to`, type, link, appDeeplink, direction From AirportTransferEntityTemp")
        database.execSQL("DROP TABLE `AirportTransferEntityTemp`")
        database.execSQL("CREATE  INDEX `index_AirportTransferEntity_bookingCompositeKey` ON `AirportTransferEntity` (`bookingCompositeKey`)")
    }

    private fun migrateGroundStationsEntity(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `GroundStationsEntity` RENAME TO `GroundStationsEntityTemp`")
        // The primary key is (airportPositionId, stationPositionId) without bookingCompositeKey,
        // so one airport and station pair can hold only one row across all bookings.
        database.execSQL("CREATE TABLE IF NOT EXISTS `GroundStationsEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` TEXT NOT NULL, `stationPositionId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`airportPositionId`, `stationPositionId`), FOREIGN KEY(`bookingCompositeKey`, `airportPositionId`) REFERENCES `AirportTransferEntity`(`bookingCompositeKey`, `airportPositionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The parent AirportTransferEntity rows were copied in the previous helper, so the
        // referenced keys already exist when these rows arrive.
        database.execSQL("INSERT INTO GroundStationsEntity (bookingCompositeKey, airportPositionId, stationPositionId, name) SELECT bookingCompositeKey, airportPositionId, stationPositionId, name From GroundStationsEntityTemp")
        database.execSQL("DROP TABLE `GroundStationsEntityTemp`")
        database.execSQL("CREATE  INDEX `index_GroundStationsEntity_bookingCompositeKey` ON `GroundStationsEntity` (`bookingCompositeKey`)")
    }

    /**
     * These constants are passed to the Migration constructor as the version pair this class
     * handles.
     */
    companion object {
        const val startVersion = 13
        const val endVersion = 14
    }
}
