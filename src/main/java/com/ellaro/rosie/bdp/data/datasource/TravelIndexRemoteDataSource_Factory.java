/*
 * Dagger factory that wraps a TravelIndexApi in a new TravelIndexRemoteDataSource each time get()
 * runs.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.bdp.data.api.TravelIndexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelIndexRemoteDataSource_Factory implements Factory<TravelIndexRemoteDataSource> {
  public final Provider<TravelIndexApi> mTravelIndexApiProvider;

  public TravelIndexRemoteDataSource_Factory(Provider<TravelIndexApi> mTravelIndexApiProvider) {
    this.mTravelIndexApiProvider = mTravelIndexApiProvider;
  }

  @Override
  public TravelIndexRemoteDataSource get() {
    // Resolves the API from the provider at call time rather than at construction, so the factory
    // can be built before the API exists.
    return newInstance(mTravelIndexApiProvider.get());
  }

  public static TravelIndexRemoteDataSource_Factory create(
      Provider<TravelIndexApi> mTravelIndexApiProvider) {
    return new TravelIndexRemoteDataSource_Factory(mTravelIndexApiProvider);
  }

  /**
   * Builds the data source directly from a given API, without going through the provider.
   */
  public static TravelIndexRemoteDataSource newInstance(TravelIndexApi mTravelIndexApi) {
    return new TravelIndexRemoteDataSource(mTravelIndexApi);
  }
}
