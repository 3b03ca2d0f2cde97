/*
 * Dagger Factory for the API locale string. get() resolves a Locale and a ConfigService from their
 * Providers, in that order, and passes both to LibraryModule.provideApiLocale. The chosen tag
 * therefore depends on whichever Locale binding is wired to localeProvider and on the supported
 * locales that ConfigService reports at that moment.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class LibraryModule_ProvideApiLocaleFactory implements Factory<String> {
    private final LibraryModule module;

    /**
     * Queried on each get(), so a changed default locale can produce a different tag.
     */
    private final Provider<Locale> localeProvider;

    private final Provider<ConfigService> configServiceProvider;

    public LibraryModule_ProvideApiLocaleFactory(LibraryModule module, Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {
        this. module = module;

        this. localeProvider = localeProvider;

        this. configServiceProvider = configServiceProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, localeProvider, configServiceProvider);
    }

    public static String provideInstance(LibraryModule module, Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {

        // Both providers are resolved afresh on every call before the module method runs.
        return proxyProvideApiLocale(module, localeProvider.get(), configServiceProvider.get());
    }

    public static LibraryModule_ProvideApiLocaleFactory create(LibraryModule module, Provider<Locale> localeProvider, Provider<ConfigService> configServiceProvider) {

        return new LibraryModule_ProvideApiLocaleFactory(module, localeProvider, configServiceProvider);
    }

    public static String proxyProvideApiLocale(LibraryModule instance, Locale locale, ConfigService configService) {
        // provideApiLocale always falls back to "en", so this check guards against future changes
        // rather than against a current path.
        return Preconditions.checkNotNull(instance.provideApiLocale(locale, configService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
