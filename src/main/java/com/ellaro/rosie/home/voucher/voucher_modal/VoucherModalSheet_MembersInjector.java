/*
 * Dagger members injector that sets the viewModelFactory field of a VoucherModalSheet. It keeps
 * the Provider and not a resolved value, so each injectMembers call asks the provider again. The
 * static injectViewModelFactory can also be called on its own to set the field directly.
 */
package com.ellaro.rosie.home.voucher.voucher_modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherModalSheet_MembersInjector implements MembersInjector<VoucherModalSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VoucherModalSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VoucherModalSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VoucherModalSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VoucherModalSheet instance) {
    // The factory is resolved at injection time; a later change in what the provider returns does
    // not reach an already injected sheet.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VoucherModalSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
