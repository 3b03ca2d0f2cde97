/*
 * Dagger Factory that returns the device default Locale through
 * LibraryModule.provideDefaultLocale, evaluated again on each get() call, so a changed system
 * locale is picked up.
 */
package com.ellaro.rosie.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LibraryModule_ProvideDefaultLocaleFactory implements Factory<Locale> {
    private final LibraryModule module;

    public LibraryModule_ProvideDefaultLocaleFactory(LibraryModule module) {
        this. module = module;
    }

    @Override
    public Locale get() {
        return provideInstance(module);
    }

    /**
     * Static path used by get(); it needs only the module.
     */
    public static Locale provideInstance(LibraryModule module) {

        return proxyProvideDefaultLocale(module);
    }

    public static LibraryModule_ProvideDefaultLocaleFactory create(LibraryModule module) {

        return new LibraryModule_ProvideDefaultLocaleFactory(module);
    }

    public static Locale proxyProvideDefaultLocale(LibraryModule instance) {
        // Throws a NullPointerException with the given message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDefaultLocale(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
