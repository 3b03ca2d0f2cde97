/*
 * Builds a CountryRepository through ActivityModule, feeding it the Locale from the injected
 * provider. get calls provideInstance, which reads the locale on each call and passes it to the
 * proxy method. The proxy calls the module and throws if the result is null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository>
{
    private final ActivityModule module;
    private final Provider<Locale> localeProvider;

    public ActivityModule_ProvideCountryRepositoryFactory(ActivityModule module, Provider<Locale> localeProvider)
    {
        this.module = module;
        this.localeProvider = localeProvider;
    }

    @Override
    public CountryRepository get()
    {
        return provideInstance(module, localeProvider);
    }

    public static CountryRepository provideInstance(ActivityModule module, Provider<Locale> localeProvider)
    {
        // The locale is read at call time, not when the factory is built, so each repository gets
        // whatever the provider returns at that moment.
        return proxyProvideCountryRepository(module, localeProvider.get());
    }

    public static ActivityModule_ProvideCountryRepositoryFactory create(ActivityModule module, Provider<Locale> localeProvider)
    {
        return new ActivityModule_ProvideCountryRepositoryFactory(module, localeProvider);
    }

    public static CountryRepository proxyProvideCountryRepository(ActivityModule instance, Locale locale)
    {
        return Preconditions.checkNotNull(instance.provideCountryRepository(locale), "Cannot return null from a non-@Nullable @Provides method");
    }
}
