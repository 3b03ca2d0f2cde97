/*
 * Dagger Factory for the currency-based Locale. Each get() calls
 * LibraryModule.provideCurrencyLocale, which rereads the stored currency, so a changed preference
 * is reflected in later calls.
 */
package com.ellaro.rosie.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LibraryModule_ProvideCurrencyLocaleFactory implements Factory<Locale> {
    private LibraryModule module;

    public LibraryModule_ProvideCurrencyLocaleFactory(LibraryModule module) {
        this.module = module;
    }

    public static LibraryModule_ProvideCurrencyLocaleFactory create(LibraryModule module) {
        return new LibraryModule_ProvideCurrencyLocaleFactory(module);
    }

    @Override
    public Locale get() {
        return provideInstance(module);
    }

    /**
     * Needs no other providers; the module reads preferences itself.
     */
    public static Locale provideInstance(LibraryModule module) {
        return proxyProvideCurrencyLocale(module);
    }

    public static Locale proxyProvideCurrencyLocale(LibraryModule instance) {
        // A null Locale from the module causes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCurrencyLocale(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
