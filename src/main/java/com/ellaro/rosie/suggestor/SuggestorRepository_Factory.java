/*
 * Builds SuggestorRepository from a remote and a local data source, both passed to its
 * constructor. Either create or the public constructor stores the two providers. get forwards them
 * to provideInstance, which resolves the remote provider before the local one and returns a new
 * repository each time.
 */
package com.ellaro.rosie.suggestor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestorRepository_Factory implements Factory<SuggestorRepository> {
  private Provider<SuggesterRemoteDataSource> remoteDataSourceProvider;

  private Provider<SuggestorLocalDataSource> localDataSourceProvider;

  public SuggestorRepository_Factory(
      Provider<SuggesterRemoteDataSource> remoteDataSourceProvider,
      Provider<SuggestorLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SuggestorRepository get() {
    return provideInstance(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static SuggestorRepository provideInstance(
      Provider<SuggesterRemoteDataSource> remoteDataSourceProvider,
      Provider<SuggestorLocalDataSource> localDataSourceProvider) {
    // Arguments follow the constructor's parameter order: remote first, then local.
    return new SuggestorRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static SuggestorRepository_Factory create(
      Provider<SuggesterRemoteDataSource> remoteDataSourceProvider,
      Provider<SuggestorLocalDataSource> localDataSourceProvider) {
    return new SuggestorRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
