/*
 * Dagger Factory for LoggerWebService. get() resolves a RetrofitBuilderProvider and passes it to
 * BaseRetrofitModule.provideLoggerWebService, which builds a client on the fixed logger URL.
 * Nothing here is cached, so repeated get() calls create separate clients.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideLoggerWebServiceFactory implements Factory<LoggerWebService> {
    private final BaseRetrofitModule module;

    /**
     * Looked up on every get() so the builder provider is obtained only at the time of use.
     */
    private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public BaseRetrofitModule_ProvideLoggerWebServiceFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {

        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public LoggerWebService get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    /**
     * Static path used by get(); it resolves the provider and delegates to the proxy method.
     */
    public static LoggerWebService provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return proxyProvideLoggerWebService(module, retrofitBuilderProvider.get());
    }

    public static BaseRetrofitModule_ProvideLoggerWebServiceFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new BaseRetrofitModule_ProvideLoggerWebServiceFactory(module, retrofitBuilderProvider);
    }

    public static LoggerWebService proxyProvideLoggerWebService(BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
        // Throws a NullPointerException with this message if the module method ever returns null.
        return Preconditions.checkNotNull(instance.provideLoggerWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

}
