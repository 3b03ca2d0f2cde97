/*
 * Supplies ConfigWebService instances. get() reads a typesafe Config from its provider and passes
 * it to the module's provideConfigurationWebService, refusing a null result. create() is a static
 * shortcut for the constructor.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.ConfigWebService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideConfigurationWebServiceFactory implements Factory<ConfigWebService> {

    private final RetrofitModule module;

    private final Provider<Config> configProvider;

    public RetrofitModule_ProvideConfigurationWebServiceFactory(RetrofitModule module, Provider<Config> configProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null module or provider
        // is accepted here and fails later with a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public ConfigWebService get() {
        return Preconditions.checkNotNull(module.provideConfigurationWebService(this.configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigWebService> create(RetrofitModule module, Provider<Config> configProvider) {
        return new RetrofitModule_ProvideConfigurationWebServiceFactory(module, configProvider);
    }
}
