/*
 * Supplies the RetryRequestInterceptor binding from
 * RetrofitBuilderModule.provideRetryRequestInterceptor, which takes no inputs; get(),
 * provideInstance and the proxy method form a straight delegation chain.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory implements Factory<RetryRequestInterceptor> {
    private final RetrofitBuilderModule module;

    public RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory(RetrofitBuilderModule module) {
        this.module = module;
    }

    @Override
    public RetryRequestInterceptor get() {
        return provideInstance(module);
    }

    public static RetryRequestInterceptor provideInstance(RetrofitBuilderModule module) {
        return proxyProvideRetryRequestInterceptor(module);
    }

    public static RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory create(RetrofitBuilderModule module) {
        return new RetrofitBuilderModule_ProvideRetryRequestInterceptorFactory(module);
    }

    public static RetryRequestInterceptor proxyProvideRetryRequestInterceptor(RetrofitBuilderModule instance) {
        // A null from the module raises NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideRetryRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
