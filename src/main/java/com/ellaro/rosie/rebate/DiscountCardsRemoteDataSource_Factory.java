/*
 * Supplies DiscountCardsRemoteDataSource instances built around a RebateWebService taken from a
 * Provider. The provider is read only inside get(), so the service is resolved when an instance is
 * requested, not when the factory is made.
 */
package com.ellaro.rosie.rebate;

import com.ellaro.rosie.rebate.service.RebateWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCardsRemoteDataSource_Factory implements Factory<DiscountCardsRemoteDataSource> {
  private final Provider<RebateWebService> rebateServiceProvider;

  public DiscountCardsRemoteDataSource_Factory(Provider<RebateWebService> rebateServiceProvider) {
    this.rebateServiceProvider = rebateServiceProvider;
  }

  @Override
  public DiscountCardsRemoteDataSource get() {
    // Nothing is cached here, so every call builds a new data source.
    return newInstance(rebateServiceProvider.get());
  }

  public static DiscountCardsRemoteDataSource_Factory create(
      Provider<RebateWebService> rebateServiceProvider) {
    return new DiscountCardsRemoteDataSource_Factory(rebateServiceProvider);
  }

  public static DiscountCardsRemoteDataSource newInstance(RebateWebService rebateService) {
    return new DiscountCardsRemoteDataSource(rebateService);
  }
}
