/*
 * Creates CompanionRemoteDataSource objects backed by a CompanionWebService fetched from the
 * provider each time get() is invoked, so every call yields a separate data source.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.bdp.data.api.CompanionWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionRemoteDataSource_Factory implements Factory<CompanionRemoteDataSource> {
  private final Provider<CompanionWebService> companionWebServiceProvider;

  public CompanionRemoteDataSource_Factory(
      Provider<CompanionWebService> companionWebServiceProvider) {
    this.companionWebServiceProvider = companionWebServiceProvider;
  }

  @Override
  public CompanionRemoteDataSource get() {
    return newInstance(companionWebServiceProvider.get());
  }

  public static CompanionRemoteDataSource_Factory create(
      Provider<CompanionWebService> companionWebServiceProvider) {
    return new CompanionRemoteDataSource_Factory(companionWebServiceProvider);
  }

  /**
   * Static path that skips the provider; the caller passes a web service it has already resolved.
   */
  public static CompanionRemoteDataSource newInstance(CompanionWebService companionWebService) {
    return new CompanionRemoteDataSource(companionWebService);
  }
}
