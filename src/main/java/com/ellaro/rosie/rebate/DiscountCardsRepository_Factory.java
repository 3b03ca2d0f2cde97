/*
 * Supplies DiscountCardsRepository instances wired to a DiscountCardsRemoteDataSource from a
 * Provider. create() wraps the provider, and get() delegates to newInstance(), which is the plain
 * constructor call.
 */
package com.ellaro.rosie.rebate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCardsRepository_Factory implements Factory<DiscountCardsRepository> {
  private final Provider<DiscountCardsRemoteDataSource> remoteDataSourceProvider;

  public DiscountCardsRepository_Factory(
      Provider<DiscountCardsRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DiscountCardsRepository get() {
    // Each call pulls the data source from the provider and builds a new repository, so whether
    // data sources are shared depends on that provider.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DiscountCardsRepository_Factory create(
      Provider<DiscountCardsRemoteDataSource> remoteDataSourceProvider) {
    return new DiscountCardsRepository_Factory(remoteDataSourceProvider);
  }

  public static DiscountCardsRepository newInstance(
      DiscountCardsRemoteDataSource remoteDataSource) {
    return new DiscountCardsRepository(remoteDataSource);
  }
}
