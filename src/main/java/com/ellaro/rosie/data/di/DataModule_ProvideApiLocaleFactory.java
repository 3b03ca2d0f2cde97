/*
 * Produces the API locale object by passing the injected Locale and ConfigService to
 * DataModule.provideApiLocale. get() resolves both providers and delegates to the static
 * provideApiLocale.
 */
package com.ellaro.rosie.data.di;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class DataModule_ProvideApiLocaleFactory implements Factory<OmioLocale> {
  private final DataModule module;

  private final Provider<Locale> localeProvider;

  private final Provider<ConfigService> configServiceProvider;

  public DataModule_ProvideApiLocaleFactory(DataModule module, Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public OmioLocale get() {
    // Each get() reads the Locale and ConfigService from their providers at call time, so the
    // result reflects whatever those providers return then, not values captured at construction.
    return provideApiLocale(module, localeProvider.get(), configServiceProvider.get());
  }

  public static DataModule_ProvideApiLocaleFactory create(DataModule module,
      Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {
    return new DataModule_ProvideApiLocaleFactory(module, localeProvider, configServiceProvider);
  }

  public static OmioLocale provideApiLocale(DataModule instance, Locale locale,
      ConfigService configService) {
    // A null from provideApiLocale raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApiLocale(locale, configService));
  }
}
