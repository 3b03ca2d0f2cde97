/*
 * Hands out a new PartnerRemoteDataSource on each get() call, built from the PartnerApi the stored
 * provider returns at that moment.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.bdp.data.api.PartnerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerRemoteDataSource_Factory implements Factory<PartnerRemoteDataSource> {
  private final Provider<PartnerApi> mPartnerApiProvider;

  public PartnerRemoteDataSource_Factory(Provider<PartnerApi> mPartnerApiProvider) {
    this.mPartnerApiProvider = mPartnerApiProvider;
  }

  @Override
  public PartnerRemoteDataSource get() {
    return newInstance(mPartnerApiProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory. The PartnerApi is not resolved
   * until get() is called.
   */
  public static PartnerRemoteDataSource_Factory create(
      Provider<PartnerApi> mPartnerApiProvider) {
    return new PartnerRemoteDataSource_Factory(mPartnerApiProvider);
  }

  public static PartnerRemoteDataSource newInstance(PartnerApi mPartnerApi) {
    return new PartnerRemoteDataSource(mPartnerApi);
  }
}
