/*
 * Supplies RebateWebService by passing the RetrofitBuilderProvider from the injected Provider to
 * RetrofitModule.provideRebateWebService. get() calls the static provideInstance, which resolves
 * the builder provider and calls the proxy. The proxy returns the module's result, or throws
 * NullPointerException when that result is null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.module.RetrofitModule;
import com.ellaro.rosie.rebateCards.RebateWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRebateWebService$rosie_lib_huaweiFactory implements Factory<RebateWebService> {
    private final RetrofitModule module;

    private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public RetrofitModule_ProvideRebateWebService$rosie_lib_huaweiFactory(RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public RebateWebService get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    public static RetrofitModule_ProvideRebateWebService$rosie_lib_huaweiFactory create(RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new RetrofitModule_ProvideRebateWebService$rosie_lib_huaweiFactory(module, retrofitBuilderProvider);
    }

    public static RebateWebService provideInstance(RetrofitModule module,
                                                   Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        // The builder provider is resolved anew on each request rather than when the factory is
        // built.
        return proxyProvideRebateWebService$rosie_lib_huawei(module, retrofitBuilderProvider.get());
    }

    public static RebateWebService proxyProvideRebateWebService$rosie_lib_huawei(RetrofitModule instance,
                                                                                 RetrofitBuilderProvider retrofitBuilderProvider) {
        // The explicit type argument keeps the checked result typed as RebateWebService; the
        // module method called is provideRebateWebService, without the suffix.
        return Preconditions.<RebateWebService>checkNotNull(instance.provideRebateWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
