/*
 * Dagger Factory that supplies a CompanionCancellationWebService. get() asks its Provider for a
 * RetrofitBuilderProvider, passes it to BaseRetrofitModule.provideCompanionCancellationWebService
 * and returns the result. Nothing is cached here, so each get() yields a newly built client.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.CompanionCancellationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory implements Factory<CompanionCancellationWebService> {
    private BaseRetrofitModule module;

    /**
     * Resolved on every get() rather than at construction, so the builder provider is looked up
     * only when a client is actually needed.
     */
    private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    /**
     * Static equivalent of the constructor; both only store the module and the provider.
     */
    public static BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new BaseRetrofitModule_ProvideCompanionCancellationWebServiceFactory(module, retrofitBuilderProvider);
    }

    @Override
    public CompanionCancellationWebService get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    public static CompanionCancellationWebService provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return proxyProvideCompanionCancellationWebService(module, retrofitBuilderProvider.get());
    }

    public static CompanionCancellationWebService proxyProvideCompanionCancellationWebService(BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null, which enforces that the binding never yields null.
        return Preconditions.checkNotNull(instance.provideCompanionCancellationWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
