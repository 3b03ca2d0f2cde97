/*
 * Supplies PartnerRepository objects, each wrapping the remote partner data source that get pulls
 * from its single provider and passes to newInstance.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.PartnerRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerRepository_Factory implements Factory<PartnerRepository> {
  private final Provider<PartnerRemoteDataSource> partnerRemoteDataSourceProvider;

  public PartnerRepository_Factory(
      Provider<PartnerRemoteDataSource> partnerRemoteDataSourceProvider) {
    this.partnerRemoteDataSourceProvider = partnerRemoteDataSourceProvider;
  }

  @Override
  public PartnerRepository get() {
    // Builds a new repository per call; the data source is shared across calls only if its
    // provider returns the same instance.
    return newInstance(partnerRemoteDataSourceProvider.get());
  }

  public static PartnerRepository_Factory create(
      Provider<PartnerRemoteDataSource> partnerRemoteDataSourceProvider) {
    return new PartnerRepository_Factory(partnerRemoteDataSourceProvider);
  }

  public static PartnerRepository newInstance(PartnerRemoteDataSource partnerRemoteDataSource) {
    return new PartnerRepository(partnerRemoteDataSource);
  }
}
