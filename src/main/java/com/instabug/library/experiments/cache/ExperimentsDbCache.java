/*
 * Reads every row of experiments_table and collects each row's experiment column into a list. Each
 * call opens the database through ExperimentsServiceLocator's DatabaseManager. An empty table
 * gives an empty list, while a null cursor or a failure gives null.
 */
package com.instabug.library.experiments.cache;

import android.database.Cursor;

import com.instabug.library.diagnostics.nonfatals.NonFatals;
import com.instabug.library.experiments.di.ExperimentsServiceLocator;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.List;

public class ExperimentsDbCache implements ExperimentsCache {

    @Override
    public List<String> getCachedExperiments() {
        Cursor cursor = null;
        SQLiteDatabaseWrapper database = ExperimentsServiceLocator.getDatabaseManager().openDatabase();

        try {
            cursor = database.query("experiments_table", null, null, null, null, null, null);
            // A null cursor returns null straight away, after closing the database, which callers
            // can tell apart from an empty table.
            if (cursor == null) {
                database.close();
                return null;
            }

            List<String> experiments = new ArrayList<>();
            // moveToFirst is false when the table has no rows, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    experiments.add(cursor.getString(cursor.getColumnIndex("experiment")));
                }
                while (cursor.moveToNext());
            }

            // The finally block also closes the cursor, which covers the path where an exception
            // skips this line.
            cursor.close();
            database.close();
            return experiments;

        } catch (Exception | OutOfMemoryError e) {
            InstabugSDKLogger.e(e, "Error while getting experiments: " + e.getMessage());
            NonFatals.reportNonFatal(e, "Error while getting experiments: " + e.getMessage());

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }
}
