/*
 * Constructs RecentSearchLocalRoomSource for Dagger around an AppDatabase. The database is
 * requested from its provider only inside get, never in the constructor, and each get call returns
 * a new source object, which may or may not share one database depending on how the provider is
 * bound.
 */
package com.ellaro.rosie.srp.data;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentSearchLocalRoomSource_Factory implements Factory<RecentSearchLocalRoomSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RecentSearchLocalRoomSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentSearchLocalRoomSource get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static RecentSearchLocalRoomSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new RecentSearchLocalRoomSource_Factory(appDatabaseProvider);
  }

  public static RecentSearchLocalRoomSource newInstance(AppDatabase appDatabase) {
    return new RecentSearchLocalRoomSource(appDatabase);
  }
}
