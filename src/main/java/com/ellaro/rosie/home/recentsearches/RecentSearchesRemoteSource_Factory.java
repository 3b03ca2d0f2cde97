/*
 * Supplies a RecentSearchesRemoteSource from a RecentSearchesAPI and a locale. get() resolves both
 * Providers on every call, the API first, and passes them to newInstance, which calls the
 * constructor. Each get() therefore returns a new remote source.
 */
package com.ellaro.rosie.home.recentsearches;

import com.ellaro.rosie.data.locale.OmioLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchesRemoteSource_Factory implements Factory<RecentSearchesRemoteSource> {
  private final Provider<RecentSearchesAPI> recentSearchesAPIProvider;

  /**
   * The locale given to the remote source comes only from this Provider; the factory neither reads
   * nor changes it.
   */
  private final Provider<OmioLocale> apiLocaleProvider;

  public RecentSearchesRemoteSource_Factory(Provider<RecentSearchesAPI> recentSearchesAPIProvider,
                                            Provider<OmioLocale> apiLocaleProvider) {
    this.recentSearchesAPIProvider = recentSearchesAPIProvider;
    this.apiLocaleProvider = apiLocaleProvider;
  }

  @Override
  public RecentSearchesRemoteSource get() {
    return newInstance(recentSearchesAPIProvider.get(), apiLocaleProvider.get());
  }

  public static RecentSearchesRemoteSource_Factory create(
      Provider<RecentSearchesAPI> recentSearchesAPIProvider,
      Provider<OmioLocale> apiLocaleProvider) {
    return new RecentSearchesRemoteSource_Factory(recentSearchesAPIProvider, apiLocaleProvider);
  }

  /**
   * The argument order matches the constructor: API first, then locale.
   */
  public static RecentSearchesRemoteSource newInstance(RecentSearchesAPI recentSearchesAPI,
      OmioLocale apiLocale) {
    return new RecentSearchesRemoteSource(recentSearchesAPI, apiLocale);
  }
}
