/*
 * Supplies a RecentSearchesLocalSource backed by an AppDatabase. get() resolves the database
 * Provider each time and builds a fresh source through newInstance.
 */
package com.ellaro.rosie.home.recentsearches;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchesLocalSource_Factory implements Factory<RecentSearchesLocalSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RecentSearchesLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentSearchesLocalSource get() {
    return newInstance(appDatabaseProvider.get());
  }

  /**
   * Stores the Provider without resolving it, so the database is first requested on the first
   * get().
   */
  public static RecentSearchesLocalSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new RecentSearchesLocalSource_Factory(appDatabaseProvider);
  }

  /**
   * Skips the Provider for callers that already hold an AppDatabase.
   */
  public static RecentSearchesLocalSource newInstance(AppDatabase appDatabase) {
    return new RecentSearchesLocalSource(appDatabase);
  }
}
