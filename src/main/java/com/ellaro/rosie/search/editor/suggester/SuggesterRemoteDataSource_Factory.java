/*
 * Builds a SuggesterRemoteDataSource by constructor injection from a suggester API client and an
 * API locale. get() resolves both providers and passes the results straight to the constructor, so
 * each call returns a new data source. SuggestorRepository_Factory takes this type as its only
 * input.
 */
package com.ellaro.rosie.search.editor.suggester;

import com.ellaro.rosie.data.locale.OmioLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggesterRemoteDataSource_Factory implements Factory<SuggesterRemoteDataSource> {
  private final Provider<SuggesterAPI> suggesterAPIProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  public SuggesterRemoteDataSource_Factory(Provider<SuggesterAPI> suggesterAPIProvider,
      Provider<OmioLocale> apiLocaleProvider) {
    this.suggesterAPIProvider = suggesterAPIProvider;
    this.apiLocaleProvider = apiLocaleProvider;
  }

  @Override
  public SuggesterRemoteDataSource get() {
    // Both values are fetched on each call, so a locale provider that returns different values
    // yields data sources with different locales.
    return newInstance(suggesterAPIProvider.get(), apiLocaleProvider.get());
  }

  public static SuggesterRemoteDataSource_Factory create(
      Provider<SuggesterAPI> suggesterAPIProvider, Provider<OmioLocale> apiLocaleProvider) {
    return new SuggesterRemoteDataSource_Factory(suggesterAPIProvider, apiLocaleProvider);
  }

  /**
   * Mirrors the constructor's parameter order, API first and locale second; the two must change
   * together.
   */
  public static SuggesterRemoteDataSource newInstance(SuggesterAPI suggesterAPI,
      OmioLocale apiLocale) {
    return new SuggesterRemoteDataSource(suggesterAPI, apiLocale);
  }
}
