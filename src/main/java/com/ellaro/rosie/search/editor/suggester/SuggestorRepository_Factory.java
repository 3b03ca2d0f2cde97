/*
 * Builds a SuggestorRepository around a SuggesterRemoteDataSource by constructor injection.
 * Together with the other factories, the types form a chain: a data source built from API and
 * locale feeds the repository, which feeds SuggesterViewModel.
 */
package com.ellaro.rosie.search.editor.suggester;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestorRepository_Factory implements Factory<SuggestorRepository> {
  private final Provider<SuggesterRemoteDataSource> remoteDataSourceProvider;

  public SuggestorRepository_Factory(Provider<SuggesterRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SuggestorRepository get() {
    // Asks the provider on every call, so each repository gets whatever data source the provider
    // returns for that call.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static SuggestorRepository_Factory create(
      Provider<SuggesterRemoteDataSource> remoteDataSourceProvider) {
    return new SuggestorRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * The repository's single argument; passing null is not checked here.
   */
  public static SuggestorRepository newInstance(SuggesterRemoteDataSource remoteDataSource) {
    return new SuggestorRepository(remoteDataSource);
  }
}
