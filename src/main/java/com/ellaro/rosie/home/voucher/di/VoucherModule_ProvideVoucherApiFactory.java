/*
 * Turns VoucherModule's provideVoucherApi method into a Factory for VoucherApi. The factory keeps
 * the module instance plus providers for the Retrofit builder provider and the environment URL
 * service. get resolves both and calls the module method through the static provideVoucherApi,
 * which rejects a null result.
 */
package com.ellaro.rosie.home.voucher.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.home.voucher.api.VoucherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherModule_ProvideVoucherApiFactory implements Factory<VoucherApi> {
    /**
     * Holds the module instance itself rather than a provider, because provideVoucherApi is an
     * instance method of the module.
     */
    private final VoucherModule module;
    private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;
    private final Provider<EnvironmentURLsService> envURLsServiceProvider;

    public VoucherModule_ProvideVoucherApiFactory(VoucherModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider, Provider<EnvironmentURLsService> envURLsServiceProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.envURLsServiceProvider = envURLsServiceProvider;
    }

    public static VoucherModule_ProvideVoucherApiFactory create(VoucherModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider, Provider<EnvironmentURLsService> envURLsServiceProvider) {
        return new VoucherModule_ProvideVoucherApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
    }

    @Override
    public VoucherApi get() {
        // Both providers are resolved on every call, so whether the same VoucherApi is reused
        // depends on how this factory is wrapped, not on this code.
        return provideVoucherApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
    }

    public static VoucherApi provideVoucherApi(VoucherModule instance, RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing API fails here at creation instead of later at first use.
        return Preconditions.checkNotNullFromProvides(instance.provideVoucherApi(retrofitBuilderProvider, envURLsService));
    }
}
