/*
 * Supplies the Currency model by handing the injected CurrencyPreferences to
 * DataModule.provideCurrency. It mirrors the string-producing currency factory but yields the
 * typed Currency instead.
 */
package com.ellaro.rosie.data.di;

import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.model.Currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCurrencyFactory implements Factory<Currency> {
  private final DataModule module;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  public DataModule_ProvideCurrencyFactory(DataModule module,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    this.module = module;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
  }

  @Override
  public Currency get() {
    // Resolves CurrencyPreferences on each call and lets the module build the Currency anew, since
    // this factory keeps nothing between calls.
    return provideCurrency(module, currencyPreferencesProvider.get());
  }

  public static DataModule_ProvideCurrencyFactory create(DataModule module,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    return new DataModule_ProvideCurrencyFactory(module, currencyPreferencesProvider);
  }

  public static Currency provideCurrency(DataModule instance,
      CurrencyPreferences currencyPreferences) {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrency(currencyPreferences));
  }
}
