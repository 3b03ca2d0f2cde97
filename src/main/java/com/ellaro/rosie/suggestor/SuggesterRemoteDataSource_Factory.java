package com.ellaro.rosie.suggestor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the remote data source; the fields are assigned by the provider constructor or
 * create, so get only works once they are set.
 */
public final class SuggesterRemoteDataSource_Factory implements Factory<SuggesterRemoteDataSource> {
  private Provider<SuggesterAPI> suggesterAPIProvider;

  private Provider<String> apiLocaleProvider;

  public SuggesterRemoteDataSource_Factory(
      Provider<SuggesterAPI> suggesterAPIProvider, Provider<String> apiLocaleProvider) {
    this.suggesterAPIProvider = suggesterAPIProvider;
    this.apiLocaleProvider = apiLocaleProvider;
  }

  public static SuggesterRemoteDataSource_Factory create(
      Provider<SuggesterAPI> suggesterAPIProvider, Provider<String> apiLocaleProvider) {
    return new SuggesterRemoteDataSource_Factory(suggesterAPIProvider, apiLocaleProvider);
  }

  @Override
  public SuggesterRemoteDataSource get() {
    return provideInstance(suggesterAPIProvider, apiLocaleProvider);
  }

  public static SuggesterRemoteDataSource provideInstance(
      Provider<SuggesterAPI> suggesterAPIProvider, Provider<String> apiLocaleProvider) {
    // The API and the locale string are each fetched once per instance, so a later locale change
    // applies only to new instances.
    return new SuggesterRemoteDataSource(suggesterAPIProvider.get(), apiLocaleProvider.get());
  }
}
