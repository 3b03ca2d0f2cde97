/*
 * Builds a TicketsLocalRoomSource around the AppDatabase obtained from its single provider. get()
 * asks the provider on every call, and newInstance wraps the given database in a new room source.
 */
package com.ellaro.rosie.tickets.data.datasource;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsLocalRoomSource_Factory implements Factory<TicketsLocalRoomSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public TicketsLocalRoomSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TicketsLocalRoomSource get() {
    // The database is fetched here on each get(), not when the factory is built.
    return newInstance(appDatabaseProvider.get());
  }

  public static TicketsLocalRoomSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new TicketsLocalRoomSource_Factory(appDatabaseProvider);
  }

  public static TicketsLocalRoomSource newInstance(AppDatabase appDatabase) {
    return new TicketsLocalRoomSource(appDatabase);
  }
}
