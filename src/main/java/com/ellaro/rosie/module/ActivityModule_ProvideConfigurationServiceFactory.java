/*
 * Supplies ConfigurationService instances on request. Each get() takes an Application from the
 * injected provider, hands it to the module's provideConfigurationService, and rejects a null
 * result.
 */
package com.ellaro.rosie.module;

import android.app.Application;

import com.ellaro.rosie.service.ConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideConfigurationServiceFactory implements Factory<ConfigurationService> {
    private ActivityModule module;
    private Provider<Application> applicationProvider;

    public ActivityModule_ProvideConfigurationServiceFactory(
        ActivityModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConfigurationService get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(
            module.provideConfigurationService(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
