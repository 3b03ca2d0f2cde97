/*
 * Dagger Factory for DownloadWebService. Each get() fetches a RetrofitBuilderProvider and calls
 * BaseRetrofitModule.provideDownloadWebService, which builds a new Retrofit client from the
 * general base URL with the api-key flag off.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.DownloadWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideDownloadWebServiceFactory implements Factory<DownloadWebService> {
    private BaseRetrofitModule module;

    /**
     * Resolved lazily on each get(), so constructing the factory does not create a builder
     * provider.
     */
    private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public BaseRetrofitModule_ProvideDownloadWebServiceFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    /**
     * Static equivalent of the constructor, storing the same two references.
     */
    public static BaseRetrofitModule_ProvideDownloadWebServiceFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new BaseRetrofitModule_ProvideDownloadWebServiceFactory(module, retrofitBuilderProvider);
    }

    @Override
    public DownloadWebService get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    public static DownloadWebService provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return proxyProvideDownloadWebService(module, retrofitBuilderProvider.get());
    }

    public static DownloadWebService proxyProvideDownloadWebService(BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
        // Preconditions.checkNotNull turns a null client into a NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(instance.provideDownloadWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
