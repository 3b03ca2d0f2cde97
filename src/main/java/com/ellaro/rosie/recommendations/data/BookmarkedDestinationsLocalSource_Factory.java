/*
 * Supplies BookmarkedDestinationsLocalSource instances over an AppDatabase from a Provider. get()
 * resolves the database and passes it to newInstance(), which wraps it in a new local source.
 */
package com.ellaro.rosie.recommendations.data;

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
    // The database is not stored in the factory; it is requested from the provider each time get()
    // runs.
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
