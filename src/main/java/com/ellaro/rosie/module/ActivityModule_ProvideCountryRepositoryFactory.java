/*
 * Supplies a CountryRepository by handing the Locale from its provider to
 * ActivityModule.provideCountryRepository. get() delegates to the static provideInstance, which
 * resolves the Locale and passes it to proxyProvideCountryRepository; that method calls the module
 * and rejects a null result. create is a static alternative to the constructor.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.profiledetails.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class ActivityModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final ActivityModule module;

  private final Provider<Locale> localeProvider;

  public ActivityModule_ProvideCountryRepositoryFactory(ActivityModule module,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public CountryRepository get() {
    return provideInstance(module, localeProvider);
  }

  public static CountryRepository provideInstance(ActivityModule module,
      Provider<Locale> localeProvider) {
    // The Locale is requested from the provider on each call rather than held in a field, so each
    // repository gets whatever the provider returns at that moment.
    return proxyProvideCountryRepository(module, localeProvider.get());
  }

  public static ActivityModule_ProvideCountryRepositoryFactory create(ActivityModule module,
      Provider<Locale> localeProvider) {
    return new ActivityModule_ProvideCountryRepositoryFactory(module, localeProvider);
  }

  public static CountryRepository proxyProvideCountryRepository(ActivityModule instance,
      Locale locale) {
    return Preconditions.checkNotNull(instance.provideCountryRepository(locale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
