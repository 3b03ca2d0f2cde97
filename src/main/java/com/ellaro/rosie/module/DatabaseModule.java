/*
 * Supplies the Application passed in at construction and a Room AppDatabase stored under the name
 * ellaro-db.
 */
package com.ellaro.rosie.module;

import android.app.Application;
import androidx.room.Room;

import com.ellaro.db.AppDatabase;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.module.database.migration.DatabaseMigration_1_2;

import timber.log.Timber;

public class DatabaseModule {

    protected final Application mApplication;

    public DatabaseModule(Application application) {
        mApplication = application;
    }

    Application provideEllaRoApplication() {
        return mApplication;
    }

    /**
     * Builds a new database object on every call, so whether it is created only once depends on
     * how the injector scopes this method. DatabaseMigration_1_2 is the only migration registered,
     * and Room fails on open if the stored schema version needs a path not listed here.
     */
    static AppDatabase provideDatabase(Application application) {
        Timber.tag(EllaRoApplication.APP_DATABASE_TAG).d("AppDatabase This should only be called once");
        return Room.databaseBuilder(application,
                AppDatabase.class, "ellaro-db")
                .addMigrations(new DatabaseMigration_1_2())
                .build();
    }
}
