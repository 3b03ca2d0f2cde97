/*
 * Supplies BookmarkedDestinationsLocalSource instances: each get() call takes an AppDatabase from
 * the stored provider and builds a new source around it, with no caching in this class.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedDestinationsLocalSource_Factory implements Factory<BookmarkedDestinationsLocalSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public BookmarkedDestinationsLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookmarkedDestinationsLocalSource get() {
    // The database is resolved anew on every call, so whatever that provider returns decides
    // whether two sources share one database object.
    return newInstance(appDatabaseProvider.get());
  }

  public static BookmarkedDestinationsLocalSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new BookmarkedDestinationsLocalSource_Factory(appDatabaseProvider);
  }

  public static BookmarkedDestinationsLocalSource newInstance(AppDatabase appDatabase) {
    return new BookmarkedDestinationsLocalSource(appDatabase);
  }
}
