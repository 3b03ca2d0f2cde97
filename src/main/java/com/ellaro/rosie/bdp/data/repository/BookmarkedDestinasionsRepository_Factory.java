/*
 * Dagger factory for BookmarkedDestinasionsRepository, the repository class named as spelled here.
 * It builds each repository around the BookmarkedDestinationsLocalSource that its one provider
 * returns.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.BookmarkedDestinationsLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedDestinasionsRepository_Factory implements Factory<BookmarkedDestinasionsRepository> {
  public final Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider;

  public BookmarkedDestinasionsRepository_Factory(
      Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public BookmarkedDestinasionsRepository get() {
    // Every call fetches the local source and builds a new repository. Any sharing of instances
    // depends on what the provider returns.
    return newInstance(localDataSourceProvider.get());
  }

  public static BookmarkedDestinasionsRepository_Factory create(
      Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider) {
    return new BookmarkedDestinasionsRepository_Factory(localDataSourceProvider);
  }

  /**
   * Lets a caller holding a local source build the repository without a Provider.
   */
  public static BookmarkedDestinasionsRepository newInstance(
      BookmarkedDestinationsLocalSource localDataSource) {
    return new BookmarkedDestinasionsRepository(localDataSource);
  }
}
