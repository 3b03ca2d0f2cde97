/*
 * Step to schema version 12 that logs, then adds a vehicle_id column to route_cell_details.
 */
package com.ellaro.rosie.datasource.com.ellaro.rosie.datasource.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

public class Version12Migration {

    public static void migrate(Context context, SQLiteDatabase db) {
        Timber.d("SQL migrating to V12");
        // The column has no declared type, and SQLite fills existing rows with the given default.
        db.execSQL("ALTER TABLE route_cell_details ADD COLUMN vehicle_id default \"\" ;");
    }

}
