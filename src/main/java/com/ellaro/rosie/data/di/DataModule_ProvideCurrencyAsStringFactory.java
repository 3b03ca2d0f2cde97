/*
 * Produces the selected currency as a String by passing the injected CurrencyPreferences to
 * DataModule.provideCurrencyAsString. get() resolves the provider and delegates to the static
 * method.
 */
package com.ellaro.rosie.data.di;

import com.ellaro.rosie.data.util.CurrencyPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCurrencyAsStringFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  public DataModule_ProvideCurrencyAsStringFactory(DataModule module,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    this.module = module;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
  }

  @Override
  public String get() {
    // No value is cached here; each call goes back through the provider and the module.
    return provideCurrencyAsString(module, currencyPreferencesProvider.get());
  }

  public static DataModule_ProvideCurrencyAsStringFactory create(DataModule module,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    return new DataModule_ProvideCurrencyAsStringFactory(module, currencyPreferencesProvider);
  }

  public static String provideCurrencyAsString(DataModule instance,
      CurrencyPreferences currencyPreferences) {
    // A null string from the module triggers a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyAsString(currencyPreferences));
  }
}
