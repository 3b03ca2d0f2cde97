/*
 * Supplies a Locale for injection by asking the ActivityModule for a currency locale built from a
 * SettingsService. Each get() call fetches the SettingsService from its provider and runs the
 * module method again, since nothing is cached here.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ActivityModule_ProvideCurrencyLocaleFactory implements Factory<Locale> {
  private final ActivityModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  public ActivityModule_ProvideCurrencyLocaleFactory(
      ActivityModule module, Provider<SettingsService> settingsServiceProvider) {
    assert module != null;
    this.module = module;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public Locale get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideCurrencyLocale(settingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Locale> create(
      ActivityModule module, Provider<SettingsService> settingsServiceProvider) {
    return new ActivityModule_ProvideCurrencyLocaleFactory(module, settingsServiceProvider);
  }
}
