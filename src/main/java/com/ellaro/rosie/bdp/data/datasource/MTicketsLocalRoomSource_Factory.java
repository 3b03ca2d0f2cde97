/*
 * Yields a new MTicketsLocalRoomSource each time get() runs, built around the AppDatabase the
 * provider returns. This is the same type that MTicketsLocalDataSource_Factory requests as its
 * second dependency.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MTicketsLocalRoomSource_Factory implements Factory<MTicketsLocalRoomSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public MTicketsLocalRoomSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MTicketsLocalRoomSource get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static MTicketsLocalRoomSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new MTicketsLocalRoomSource_Factory(appDatabaseProvider);
  }

  /**
   * Direct construction path for callers that already hold an AppDatabase.
   */
  public static MTicketsLocalRoomSource newInstance(AppDatabase appDatabase) {
    return new MTicketsLocalRoomSource(appDatabase);
  }
}
