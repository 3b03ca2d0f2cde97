package com.ellaro.rosie.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val startVersion = 21
private const val endVersion = 22

class DatabaseMigration_21_22 : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //need to add a new table for onward journey experiment data to be stored in the database
        database.execSQL("CREATE TABLE IF NOT EXISTS `OnwardJourneyExperimentEntity` (`bookingCompositeKey` TEXT NOT NULL," +
                "`label` TEXT NOT NULL," +
                "`bucket` TEXT NOT NULL," +
                " PRIMARY KEY(`bookingCompositeKey`), " +
                "FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE)")
    }
}
