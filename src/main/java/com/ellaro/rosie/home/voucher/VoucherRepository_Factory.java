/*
 * Builds VoucherRepository from a VoucherApi provider. get resolves the API on each call and
 * passes it to newInstance, which runs the constructor, so every get returns a new repository.
 */
package com.ellaro.rosie.home.voucher;

import com.ellaro.rosie.home.voucher.api.VoucherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRepository_Factory implements Factory<VoucherRepository> {
    private final Provider<VoucherApi> voucherApiProvider;

    public VoucherRepository_Factory(Provider<VoucherApi> voucherApiProvider) {
        this.voucherApiProvider = voucherApiProvider;
    }

    public static VoucherRepository_Factory create(Provider<VoucherApi> voucherApiProvider) {
        return new VoucherRepository_Factory(voucherApiProvider);
    }

    @Override
    public VoucherRepository get() {
        return newInstance(voucherApiProvider.get());
    }

    public static VoucherRepository newInstance(VoucherApi voucherApi) {
        return new VoucherRepository(voucherApi);
    }
}
