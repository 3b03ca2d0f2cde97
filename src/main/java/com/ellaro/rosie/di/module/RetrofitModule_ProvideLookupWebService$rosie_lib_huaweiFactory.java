/*
 * Supplies the SuggesterAPI binding by handing the RetrofitBuilderProvider from the injected
 * Provider to the module's provideLookupWebService$rosie_lib_huawei method. get(), provideInstance
 * and the proxy method delegate in turn, and the last step checks the result for null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.suggestor.SuggesterAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideLookupWebService$rosie_lib_huaweiFactory implements Factory<SuggesterAPI> {
    private final RetrofitModule module;

    private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

    public RetrofitModule_ProvideLookupWebService$rosie_lib_huaweiFactory(RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public SuggesterAPI get() {
        return provideInstance(module, retrofitBuilderProvider);
    }

    public static RetrofitModule_ProvideLookupWebService$rosie_lib_huaweiFactory create(RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        return new RetrofitModule_ProvideLookupWebService$rosie_lib_huaweiFactory(module, retrofitBuilderProvider);
    }

    public static SuggesterAPI provideInstance(RetrofitModule module,
                                               Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
        // The builder provider is obtained at call time, so building the factory does not require
        // it.
        return proxyProvideLookupWebService$rosie_lib_huawei(module, retrofitBuilderProvider.get());
    }

    public static SuggesterAPI proxyProvideLookupWebService$rosie_lib_huawei(RetrofitModule instance,
                                                                             RetrofitBuilderProvider retrofitBuilderProvider) {
        // The explicit type argument fixes checkNotNull's return type as SuggesterAPI; a null
        // result raises NullPointerException with this message.
        return Preconditions.<SuggesterAPI>checkNotNull(instance.provideLookupWebService$rosie_lib_huawei(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
