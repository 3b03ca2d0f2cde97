/*
 * Creates a new SrpDisclaimerViewModel on each get(), passing the analytics tracker from the
 * provider as its only constructor argument.
 */
package com.ellaro.rosie.srp.ui.disclaimers;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SrpDisclaimerViewModel_Factory implements Factory<SrpDisclaimerViewModel> {
  /**
   * Read once per get(), so the provider decides whether models share one tracker.
   */
  public final Provider<BigBrother> bigBrotherProvider;

  public SrpDisclaimerViewModel_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public SrpDisclaimerViewModel get() {
    return newInstance(bigBrotherProvider.get());
  }

  public static SrpDisclaimerViewModel_Factory create(Provider<BigBrother> bigBrotherProvider) {
    return new SrpDisclaimerViewModel_Factory(bigBrotherProvider);
  }

  /**
   * Builds directly from a supplied tracker, skipping the provider; get() delegates here.
   */
  public static SrpDisclaimerViewModel newInstance(BigBrother bigBrother) {
    return new SrpDisclaimerViewModel(bigBrother);
  }
}
