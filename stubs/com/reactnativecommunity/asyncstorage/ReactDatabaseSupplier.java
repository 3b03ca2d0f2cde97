// Stand-in for ReactDatabaseSupplier of the npm package @react-native-async-storage/async-storage: the SQLite store behind AsyncStorage.
package com.reactnativecommunity.asyncstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the AsyncStorage database: one table of key/value text pairs. */
public class ReactDatabaseSupplier extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "RKStorage";
    static final String TABLE_CATALYST = "catalystLocalStorage";
    static final String KEY_COLUMN = "key";
    static final String VALUE_COLUMN = "value";

    private static ReactDatabaseSupplier instance;

    private ReactDatabaseSupplier(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized ReactDatabaseSupplier getInstance(Context context) {
        if (instance == null) {
            instance = new ReactDatabaseSupplier(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATALYST + " (" + KEY_COLUMN + " TEXT PRIMARY KEY, "
                + VALUE_COLUMN + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase get() {
        return getWritableDatabase();
    }
}
