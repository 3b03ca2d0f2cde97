/*
 * Builds an AppDatabase backed by a named SQLite file and registers the schema migrations Room may
 * run when it opens an older file. provideDatabase creates a new builder and a new database object
 * on every call, so the caller must keep and reuse one instance rather than call it repeatedly.
 * When no chain of registered migrations reaches the current version,
 * fallbackToDestructiveMigration makes Room recreate the tables empty instead of throwing.
 */
package com.ellaro.rosie.db

import android.content.Context
import androidx.room.Room
import com.ellaro.rosie.db.migration.DatabaseMigration_10_11
import com.ellaro.rosie.db.migration.DatabaseMigration_11_12
import com.ellaro.rosie.db.migration.DatabaseMigration_12_13
import com.ellaro.rosie.db.migration.DatabaseMigration_13_14
import com.ellaro.rosie.db.migration.DatabaseMigration_14_15
import com.ellaro.rosie.db.migration.DatabaseMigration_15_16
import com.ellaro.rosie.db.migration.DatabaseMigration_16_17
import com.ellaro.rosie.db.migration.DatabaseMigration_17_18
import com.ellaro.rosie.db.migration.DatabaseMigration_18_19
import com.ellaro.rosie.db.migration.DatabaseMigration_19_20
import com.ellaro.rosie.db.migration.DatabaseMigration_1_2
import com.ellaro.rosie.db.migration.DatabaseMigration_20_21
import com.ellaro.rosie.db.migration.DatabaseMigration_21_22
import com.ellaro.rosie.db.migration.DatabaseMigration_22_23
import com.ellaro.rosie.db.migration.DatabaseMigration_23_24
import com.ellaro.rosie.db.migration.DatabaseMigration_24_25
import com.ellaro.rosie.db.migration.DatabaseMigration_25_26
import com.ellaro.rosie.db.migration.DatabaseMigration_26_29
import com.ellaro.rosie.db.migration.DatabaseMigration_29_30
import com.ellaro.rosie.db.migration.DatabaseMigration_2_3
import com.ellaro.rosie.db.migration.DatabaseMigration_30_31
import com.ellaro.rosie.db.migration.DatabaseMigration_31_32
import com.ellaro.rosie.db.migration.DatabaseMigration_32_33
import com.ellaro.rosie.db.migration.DatabaseMigration_33_34
import com.ellaro.rosie.db.migration.DatabaseMigration_34_35
import com.ellaro.rosie.db.migration.DatabaseMigration_35_36
import com.ellaro.rosie.db.migration.DatabaseMigration_36_37
import com.ellaro.rosie.db.migration.DatabaseMigration_3_4
import com.ellaro.rosie.db.migration.DatabaseMigration_5_6
import com.ellaro.rosie.db.migration.DatabaseMigration_6_7
import com.ellaro.rosie.db.migration.DatabaseMigration_7_8
import com.ellaro.rosie.db.migration.DatabaseMigration_8_9
import com.ellaro.rosie.db.migration.DatabaseMigration_9_10

class DatabaseModule {

    /**
     * The file name under the app's database directory; a different name would open a separate,
     * empty database rather than the existing one.
     */
    private val DB_NAME = "ellaro-db"

    /**
     * Room indexes the migrations by their start and end versions, not by their position in this
     * list, and chains them from the version stored on disk. For example, a file at version 33
     * with a target of 37 runs 33_34, 34_35, 35_36 and 36_37 in order. One migration, 26_29,
     * covers three versions in a single step. A new schema version needs its migration added here.
     */
    fun provideDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java, DB_NAME
        )
            .addMigrations(
                DatabaseMigration_1_2(),
                DatabaseMigration_2_3(),
                DatabaseMigration_3_4(),
                DatabaseMigration_5_6(),
                DatabaseMigration_6_7(),
                DatabaseMigration_7_8(),
                DatabaseMigration_8_9(),
                DatabaseMigration_9_10(),
                DatabaseMigration_10_11(),
                DatabaseMigration_11_12(),
                DatabaseMigration_12_13(),
                DatabaseMigration_13_14(),
                DatabaseMigration_14_15(),
                DatabaseMigration_15_16(),
                DatabaseMigration_16_17(),
                DatabaseMigration_17_18(),
                DatabaseMigration_18_19(),
                DatabaseMigration_19_20(),
                DatabaseMigration_20_21(),
                DatabaseMigration_21_22(),
                DatabaseMigration_22_23(),
                DatabaseMigration_23_24(),
                DatabaseMigration_24_25(),
                DatabaseMigration_25_26(),
                DatabaseMigration_26_29(),
                DatabaseMigration_29_30(),
                DatabaseMigration_30_31(),
                DatabaseMigration_31_32(),
                DatabaseMigration_32_33(),
                DatabaseMigration_33_34(),
                DatabaseMigration_34_35(),
                DatabaseMigration_35_36(),
                DatabaseMigration_36_37())
            .fallbackToDestructiveMigration().build()
    }
}
