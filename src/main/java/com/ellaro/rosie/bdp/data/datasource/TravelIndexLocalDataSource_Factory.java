/*
 * Dagger factory that builds TravelIndexLocalDataSource around the AppDatabase given by its
 * provider.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelIndexLocalDataSource_Factory implements Factory<TravelIndexLocalDataSource> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public TravelIndexLocalDataSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TravelIndexLocalDataSource get() {
    // The database is looked up again on every call, and each call returns a new data source
    // object.
    return newInstance(appDatabaseProvider.get());
  }

  public static TravelIndexLocalDataSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new TravelIndexLocalDataSource_Factory(appDatabaseProvider);
  }

  /**
   * Static path for callers that already hold an AppDatabase and need no Provider.
   */
  public static TravelIndexLocalDataSource newInstance(AppDatabase appDatabase) {
    return new TravelIndexLocalDataSource(appDatabase);
  }
}
