// Stand-in for AsyncLocalStorageUtil of the npm package @react-native-async-storage/async-storage: reads one AsyncStorage item.
package com.reactnativecommunity.asyncstorage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AsyncLocalStorageUtil {

    /** The value stored under key, or null. */
    public static String getItemImpl(SQLiteDatabase db, String key) {
        try (Cursor cursor = db.query(ReactDatabaseSupplier.TABLE_CATALYST,
                new String[]{ReactDatabaseSupplier.VALUE_COLUMN},
                ReactDatabaseSupplier.KEY_COLUMN + "=?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
