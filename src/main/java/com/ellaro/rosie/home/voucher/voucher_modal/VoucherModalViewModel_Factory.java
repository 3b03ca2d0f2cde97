/*
 * Dagger factory that builds VoucherModalViewModel from a BigBrother provider and a
 * SuggestorRepository provider. get() resolves both providers on each call and passes them to
 * newInstance, the one place the constructor is invoked, so every call yields a new view model.
 * create is the static entry point for wiring the factory.
 */
package com.ellaro.rosie.home.voucher.voucher_modal;

import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModalViewModel_Factory implements Factory<VoucherModalViewModel> {
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<SuggestorRepository> suggestorRepositoryProvider;

  public VoucherModalViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<SuggestorRepository> suggestorRepositoryProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.suggestorRepositoryProvider = suggestorRepositoryProvider;
  }

  @Override
  public VoucherModalViewModel get() {
    // The providers are read in constructor-argument order. Nothing is cached, so two get() calls
    // give two separate view models.
    return newInstance(bigBrotherProvider.get(), suggestorRepositoryProvider.get());
  }

  public static VoucherModalViewModel_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<SuggestorRepository> suggestorRepositoryProvider) {
    return new VoucherModalViewModel_Factory(bigBrotherProvider, suggestorRepositoryProvider);
  }

  public static VoucherModalViewModel newInstance(BigBrother bigBrother,
      SuggestorRepository suggestorRepository) {
    return new VoucherModalViewModel(bigBrother, suggestorRepository);
  }
}
