/*
 * Dagger module that exposes the Application and a singleton Room AppDatabase built from it. The
 * database provider takes the Application as a parameter, so it depends on
 * provideEllaRoApplication being present in the same graph.
 */
package com.ellaro.rosie.di.module;

import android.app.Application;

import androidx.room.Room;

import com.ellaro.db.AppDatabase;
import com.ellaro.rosie.module.database.migration.DatabaseMigration_1_2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import timber.log.Timber;

@Module
public class DatabaseModule {

	/**
	 * Application passed in at construction. It is returned as a singleton binding and used as the
	 * context for the Room builder.
	 */
	protected final Application mApplication;

	public DatabaseModule(Application application){
		mApplication = application;
	}

	@Provides
	@Singleton
	Application provideEllaRoApplication(){
		return mApplication;
	}

	@Provides
	@Singleton
	static AppDatabase provideDatabase(Application application) {
		// Debug log under the tag AppDatabase. Since the binding is @Singleton, a second
		// appearance within one component's lifetime shows that the database was built again.
		Timber.tag("AppDatabase").d("AppDatabase This should only be called once");
		// The database file is named ellaro-db. Room applies DatabaseMigration_1_2 when upgrading
		// from version 1 to 2. For any other version change that lacks a migration path,
		// fallbackToDestructiveMigration makes Room drop and recreate the tables, and the stored
		// data is lost.
		return Room.databaseBuilder(application,
				AppDatabase.class, "ellaro-db")
				.addMigrations(new DatabaseMigration_1_2())
				.fallbackToDestructiveMigration()
				.build();
	}
}
