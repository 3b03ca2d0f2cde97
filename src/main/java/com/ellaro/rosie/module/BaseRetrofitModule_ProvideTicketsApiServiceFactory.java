/*
 * Dagger Factory for TicketsApi. get() resolves a RetrofitBuilderProvider and delegates to
 * BaseRetrofitModule.provideTicketsApiService, which builds a client against the
 * ELLARO_USER_TICKETS_URL base URL or its default. No instance is kept, so each get() returns a
 * new one.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.data.api.TicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideTicketsApiServiceFactory implements Factory<TicketsApi> {
    private BaseRetrofitModule module;

    /**
     * Queried on each get() rather than stored as a resolved value.
     */
    private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public BaseRetrofitModule_ProvideTicketsApiServiceFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static BaseRetrofitModule_ProvideTicketsApiServiceFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new BaseRetrofitModule_ProvideTicketsApiServiceFactory(module, retrofitBuilderProvider);
    }

    @Override
    public TicketsApi get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    public static TicketsApi provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return proxyProvideTicketsApiService(module, retrofitBuilderProvider.get());
    }

    public static TicketsApi proxyProvideTicketsApiService(BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
        // Preconditions.checkNotNull raises a NullPointerException with this message if the module
        // method returns null.
        return Preconditions.checkNotNull(instance.provideTicketsApiService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
