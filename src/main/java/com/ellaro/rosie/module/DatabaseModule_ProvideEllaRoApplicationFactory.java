/*
 * Dagger Factory that returns the Application held by a DatabaseModule. get() reads it through
 * provideEllaRoApplication, so every call returns the same object the module was constructed with.
 */
package com.ellaro.rosie.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideEllaRoApplicationFactory implements Factory<Application> {
    private final DatabaseModule module;

    public DatabaseModule_ProvideEllaRoApplicationFactory(DatabaseModule module) {

        this.module = module;
    }

    @Override
    public Application get() {
        return provideInstance(module);
    }

    /**
     * No other providers are involved; the module alone supplies the value.
     */
    public static Application provideInstance(DatabaseModule module) {
        return proxyProvideEllaRoApplication(module);
    }

    public static DatabaseModule_ProvideEllaRoApplicationFactory create(DatabaseModule module) {
        return new DatabaseModule_ProvideEllaRoApplicationFactory(module);
    }

    public static Application proxyProvideEllaRoApplication(DatabaseModule instance) {
        // A module built with a null Application makes this throw a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(instance.provideEllaRoApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
