/*
 * Creates OnwardJourneyEntity and its child OnwardJourneyPriceEntity, each with an index on
 * bookingCompositeKey, moving the schema from version 16 to 17.
 */
package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * These constants are file-private and used only by the constructor call below.
 */
private const val startVersion = 16
private const val endVersion = 17

class DatabaseMigration_16_17 : Migration(startVersion, endVersion) {
    /**
     * The parent table is created before the child, whose foreign key references the parent's
     * (bookingCompositeKey, positionId) primary key. With foreign key enforcement on, deleting a
     * booking removes its onward journeys, and those deletions remove their prices in turn. Every
     * statement uses IF NOT EXISTS, so tables or indexes already present under these names are
     * kept as they are.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add table OnwardJourneyEntity
        database.execSQL("CREATE TABLE IF NOT EXISTS `OnwardJourneyEntity` (`bookingCompositeKey` TEXT NOT NULL, `appDeepLink` TEXT NOT NULL, `positionImageUrl` TEXT, `positionName` TEXT NOT NULL, `positionId` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `positionId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Add Index
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_OnwardJourneyEntity_bookingCompositeKey` ON `OnwardJourneyEntity` (`bookingCompositeKey`)")

        // Add table OnwardJourneyPriceEntity
        database.execSQL("CREATE TABLE IF NOT EXISTS `OnwardJourneyPriceEntity` (`bookingCompositeKey` TEXT NOT NULL, `positionId` TEXT NOT NULL, `currency` TEXT NOT NULL, `lowestUnitValue` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `positionId`, `currency`), FOREIGN KEY(`bookingCompositeKey`, `positionId`) REFERENCES `OnwardJourneyEntity`(`bookingCompositeKey`, `positionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Add Index
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_OnwardJourneyPriceEntity_bookingCompositeKey` ON `OnwardJourneyPriceEntity` (`bookingCompositeKey`)")
    }
}
