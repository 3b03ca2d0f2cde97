/*
 * Builds TravelIndexRepository for Dagger from three providers: a remote data source, a local data
 * source and a SharedPreferencesService. create() or the constructor stores the providers. Each
 * get() resolves them and passes the values to newInstance, which runs the repository constructor.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.TravelIndexLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.TravelIndexRemoteDataSource;
import com.ellaro.rosie.data.util.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelIndexRepository_Factory implements Factory<TravelIndexRepository> {
  /**
   * Supplies the network-backed source, and is read first in get().
   */
  public final Provider<TravelIndexRemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplies the database-backed source, and is read second.
   */
  public final Provider<TravelIndexLocalDataSource> localDataSourceProvider;

  /**
   * Supplies the preferences service, and is read last.
   */
  public final Provider<SharedPreferencesService> sharedPreferencesProvider;

  public TravelIndexRepository_Factory(
      Provider<TravelIndexRemoteDataSource> remoteDataSourceProvider,
      Provider<TravelIndexLocalDataSource> localDataSourceProvider,
      Provider<SharedPreferencesService> sharedPreferencesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TravelIndexRepository get() {
    // The providers are called in the constructor's argument order: remote, local, preferences.
    // Swapping the arguments would break compilation only if the types differed, so the order here
    // must follow the constructor.
    return newInstance(
        remoteDataSourceProvider.get(),
        localDataSourceProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static TravelIndexRepository_Factory create(
      Provider<TravelIndexRemoteDataSource> remoteDataSourceProvider,
      Provider<TravelIndexLocalDataSource> localDataSourceProvider,
      Provider<SharedPreferencesService> sharedPreferencesProvider) {
    return new TravelIndexRepository_Factory(
        remoteDataSourceProvider, localDataSourceProvider, sharedPreferencesProvider);
  }

  /**
   * Static builder for callers that already hold all three dependencies.
   */
  public static TravelIndexRepository newInstance(TravelIndexRemoteDataSource remoteDataSource,
      TravelIndexLocalDataSource localDataSource, SharedPreferencesService sharedPreferencesService) {
    return new TravelIndexRepository(remoteDataSource, localDataSource, sharedPreferencesService);
  }
}
