/*
 * Dagger Factory for the CompanionWebService binding. get() pulls a RetrofitBuilderProvider from
 * its Provider and hands it to BaseRetrofitModule.provideCompanionV2Service. That method builds a
 * client against the ELLARO_COMPANION_V3_URL base URL, so every get() returns a new instance.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.companion.v2.service.CompanionWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideCompanionV2ServiceFactory implements Factory<CompanionWebService> {
    private final BaseRetrofitModule module;

    /**
     * Asked for a value on each get(), not in the constructor.
     */
    private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public BaseRetrofitModule_ProvideCompanionV2ServiceFactory(
            BaseRetrofitModule module,
            Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public CompanionWebService get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    public static BaseRetrofitModule_ProvideCompanionV2ServiceFactory create(
            BaseRetrofitModule module,
            Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new BaseRetrofitModule_ProvideCompanionV2ServiceFactory(
                module, retrofitBuilderProvider);
    }

    /**
     * Static path that callers can use without a factory instance; get() delegates here with its
     * stored fields.
     */
    public static CompanionWebService provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return proxyProvideCompanionV2Service(module, retrofitBuilderProvider.get());
    }

    public static CompanionWebService proxyProvideCompanionV2Service(BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
        // A null result from the module method becomes a NullPointerException carrying the message
        // below instead of being returned.
        return Preconditions.checkNotNull(instance.provideCompanionV2Service(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
