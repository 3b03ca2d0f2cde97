/*
 * Builds SearchMapper objects for dagger's Factory contract. get() reads the locale from the
 * stored provider and passes it to newInstance, which calls the SearchMapper constructor. The
 * provider is read on each get(), not when create() runs.
 */
package com.ellaro.rosie.srp.api;

import com.ellaro.rosie.data.locale.OmioLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMapper_Factory implements Factory<SearchMapper> {
  public final Provider<OmioLocale> apiLocaleProvider;

  public SearchMapper_Factory(Provider<OmioLocale> apiLocaleProvider) {
    this.apiLocaleProvider = apiLocaleProvider;
  }

  @Override
  public SearchMapper get() {
    return newInstance(apiLocaleProvider.get());
  }

  public static SearchMapper_Factory create(Provider<OmioLocale> apiLocaleProvider) {
    return new SearchMapper_Factory(apiLocaleProvider);
  }

  public static SearchMapper newInstance(OmioLocale apiLocale) {
    return new SearchMapper(apiLocale);
  }
}
