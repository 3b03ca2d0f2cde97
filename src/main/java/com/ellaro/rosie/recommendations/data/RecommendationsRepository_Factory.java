/*
 * Supplies RecommendationsRepository instances that combine a RecommendationsApi with a locale
 * object, each taken from its own Provider. get() resolves both and passes them to newInstance()
 * in constructor order.
 */
package com.ellaro.rosie.recommendations.data;

import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.recommendations.data.api.RecommendationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  private final Provider<RecommendationsApi> recommendationsApiProvider;

  private final Provider<OmioLocale> localeProvider;

  public RecommendationsRepository_Factory(Provider<RecommendationsApi> recommendationsApiProvider,
      Provider<OmioLocale> localeProvider) {
    this.recommendationsApiProvider = recommendationsApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // The arguments follow the constructor order, API first and locale second, and both providers
    // are read again on every call.
    return newInstance(recommendationsApiProvider.get(), localeProvider.get());
  }

  public static RecommendationsRepository_Factory create(
      Provider<RecommendationsApi> recommendationsApiProvider,
      Provider<OmioLocale> localeProvider) {
    return new RecommendationsRepository_Factory(recommendationsApiProvider, localeProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static RecommendationsRepository newInstance(RecommendationsApi recommendationsApi,
      OmioLocale locale) {
    return new RecommendationsRepository(recommendationsApi, locale);
  }
}
