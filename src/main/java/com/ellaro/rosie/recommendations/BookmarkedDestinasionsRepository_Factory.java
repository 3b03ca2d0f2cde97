/*
 * Supplies BookmarkedDestinasionsRepository instances backed by a
 * BookmarkedDestinationsLocalSource obtained from a Provider. get() reads the provider and hands
 * the result to newInstance(), which only calls the constructor, and create() is the static way to
 * build the factory from that provider.
 */
package com.ellaro.rosie.recommendations;

import com.ellaro.rosie.recommendations.data.BookmarkedDestinationsLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedDestinasionsRepository_Factory implements Factory<BookmarkedDestinasionsRepository> {
  private final Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider;

  public BookmarkedDestinasionsRepository_Factory(
      Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public BookmarkedDestinasionsRepository get() {
    // A new repository is constructed per call, while whether the local source is shared depends
    // on its provider.
    return newInstance(localDataSourceProvider.get());
  }

  public static BookmarkedDestinasionsRepository_Factory create(
      Provider<BookmarkedDestinationsLocalSource> localDataSourceProvider) {
    return new BookmarkedDestinasionsRepository_Factory(localDataSourceProvider);
  }

  public static BookmarkedDestinasionsRepository newInstance(
      BookmarkedDestinationsLocalSource localDataSource) {
    return new BookmarkedDestinasionsRepository(localDataSource);
  }
}
