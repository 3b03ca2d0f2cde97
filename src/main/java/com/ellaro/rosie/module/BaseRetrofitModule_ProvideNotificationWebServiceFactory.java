/*
 * Dagger Factory for NotificationWebService. Each get() takes a RetrofitBuilderProvider from its
 * Provider and calls BaseRetrofitModule.provideNotificationWebService, so every call yields a
 * freshly built client.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.notifications.service.NotificationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideNotificationWebServiceFactory implements Factory<NotificationWebService> {
    private BaseRetrofitModule module;

    /**
     * Not resolved in the constructor; it is queried on each get().
     */
    private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public BaseRetrofitModule_ProvideNotificationWebServiceFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public NotificationWebService get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    /**
     * Resolves the provider once per call and passes the result to the proxy method.
     */
    public static NotificationWebService provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return proxyProvideNotificationWebService(module, retrofitBuilderProvider.get());
    }

    public static NotificationWebService proxyProvideNotificationWebService(BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
        // A null client is rejected with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(instance.provideNotificationWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
