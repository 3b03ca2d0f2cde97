/*
 * Supplies BookmarkedDestinationsRepository objects built around one local bookmark source: get
 * pulls the source from its provider and hands it to newInstance, which calls the constructor.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.BookmarkedDestinationsLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedDestinationsRepository_Factory implements Factory<BookmarkedDestinationsRepository> {
  private final Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider;

  public BookmarkedDestinationsRepository_Factory(
      Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public BookmarkedDestinationsRepository get() {
    // Each call builds a new repository; the local source object is shared across calls only if
    // its provider returns the same one each time.
    return newInstance(localDataSourceProvider.get());
  }

  public static BookmarkedDestinationsRepository_Factory create(
      Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider) {
    return new BookmarkedDestinationsRepository_Factory(localDataSourceProvider);
  }

  public static BookmarkedDestinationsRepository newInstance(
      BookmarkedDestinationsLocalSource localDataSource) {
    return new BookmarkedDestinationsRepository(localDataSource);
  }
}
