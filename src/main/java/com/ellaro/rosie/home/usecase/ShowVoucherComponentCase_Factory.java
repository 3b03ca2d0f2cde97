/*
 * Creates ShowVoucherComponentCase instances, each holding a VoucherRepository taken from the
 * provider when get() runs. newInstance accepts a repository the caller already holds.
 */
package com.ellaro.rosie.home.usecase;

import com.ellaro.rosie.home.voucher.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowVoucherComponentCase_Factory implements Factory<ShowVoucherComponentCase> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  public ShowVoucherComponentCase_Factory(
      Provider<VoucherRepository> voucherRepositoryProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  @Override
  public ShowVoucherComponentCase get() {
    // A new instance is constructed on each call, and the repository provider is asked again every
    // time.
    return newInstance(voucherRepositoryProvider.get());
  }

  public static ShowVoucherComponentCase_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider) {
    return new ShowVoucherComponentCase_Factory(voucherRepositoryProvider);
  }

  public static ShowVoucherComponentCase newInstance(VoucherRepository voucherRepository) {
    return new ShowVoucherComponentCase(voucherRepository);
  }
}
