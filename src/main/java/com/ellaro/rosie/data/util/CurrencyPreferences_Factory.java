/*
 * Dagger factory that builds a CurrencyPreferences from a single SharedPreferencesService. The
 * provider is queried each time get runs, and create only wraps that provider.
 */
package com.ellaro.rosie.data.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPreferences_Factory implements Factory<CurrencyPreferences> {
  private final Provider<SharedPreferencesService> preferencesServiceProvider;

  public CurrencyPreferences_Factory(Provider<SharedPreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public CurrencyPreferences get() {
    // A new CurrencyPreferences is built on each call; any reuse has to come from the provider or
    // a scope around this factory.
    return newInstance(preferencesServiceProvider.get());
  }

  public static CurrencyPreferences_Factory create(
      Provider<SharedPreferencesService> preferencesServiceProvider) {
    return new CurrencyPreferences_Factory(preferencesServiceProvider);
  }

  public static CurrencyPreferences newInstance(
      SharedPreferencesService preferencesService) {
    return new CurrencyPreferences(preferencesService);
  }
}
