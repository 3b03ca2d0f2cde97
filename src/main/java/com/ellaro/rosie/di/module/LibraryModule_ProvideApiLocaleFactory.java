/*
 * Computes the API locale string from LibraryModule using two dependencies, a Locale and a
 * ConfigService. On every get() both Providers are resolved, locale first and then the config
 * service, and their values go to provideApiLocale. The factory caches no result, so the string is
 * computed again on each call unless the component scopes the binding. create is the static
 * constructor used for wiring.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class LibraryModule_ProvideApiLocaleFactory implements Factory<String> {
  private final LibraryModule module;

  /**
   * Resolved on each get(). The Locale binding is shared with other factories in this package that
   * produce Locale values.
   */
  private final Provider<Locale> localeProvider;

  /**
   * Source of configuration that provideApiLocale combines with the locale to build its result.
   */
  private final Provider<ConfigService> configServiceProvider;

  public LibraryModule_ProvideApiLocaleFactory(LibraryModule module,
      Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, localeProvider, configServiceProvider);
  }

  public static String provideInstance(LibraryModule module, Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider) {
    // Both Providers are resolved before the module call. An exception thrown while creating
    // either one propagates out of this method and no string is returned.
    return proxyProvideApiLocale(module, localeProvider.get(), configServiceProvider.get());
  }

  public static LibraryModule_ProvideApiLocaleFactory create(LibraryModule module,
      Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {
    return new LibraryModule_ProvideApiLocaleFactory(module, localeProvider, configServiceProvider);
  }

  public static String proxyProvideApiLocale(LibraryModule instance, Locale locale,
      ConfigService configService) {
    // A null string from provideApiLocale becomes a NullPointerException here because the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideApiLocale(locale, configService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
