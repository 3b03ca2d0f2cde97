/*
 * Step to schema version 11 that only writes a debug log and leaves the database unchanged.
 */
package com.ellaro.rosie.datasource.com.ellaro.rosie.datasource.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

public class Version11Migration {

    public static void migrate(Context context, SQLiteDatabase db) {
        Timber.d("SQL migrating to V11");
    }

}
