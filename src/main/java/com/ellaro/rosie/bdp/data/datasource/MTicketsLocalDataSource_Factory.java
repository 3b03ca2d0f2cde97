/*
 * Assembles MTicketsLocalDataSource from an AppDatabase and an MTicketsLocalRoomSource, both
 * resolved through providers whenever get() is called. The room source is itself built around an
 * AppDatabase, so the data source reaches a database both directly and through that room source.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MTicketsLocalDataSource_Factory implements Factory<MTicketsLocalDataSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<MTicketsLocalRoomSource> localRoomSourceProvider;

  public MTicketsLocalDataSource_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<MTicketsLocalRoomSource> localRoomSourceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.localRoomSourceProvider = localRoomSourceProvider;
  }

  @Override
  public MTicketsLocalDataSource get() {
    // The database provider is queried before the room-source provider, matching the constructor's
    // parameter order.
    return newInstance(appDatabaseProvider.get(), localRoomSourceProvider.get());
  }

  public static MTicketsLocalDataSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MTicketsLocalRoomSource> localRoomSourceProvider) {
    return new MTicketsLocalDataSource_Factory(appDatabaseProvider, localRoomSourceProvider);
  }

  public static MTicketsLocalDataSource newInstance(AppDatabase appDatabase,
      MTicketsLocalRoomSource localRoomSource) {
    return new MTicketsLocalDataSource(appDatabase, localRoomSource);
  }
}
