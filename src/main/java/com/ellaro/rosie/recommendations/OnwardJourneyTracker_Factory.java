/*
 * Supplies OnwardJourneyTracker instances, each built around a BigBrother taken from the stored
 * Provider at the moment get() is called.
 */
package com.ellaro.rosie.recommendations;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnwardJourneyTracker_Factory implements Factory<OnwardJourneyTracker> {
  private final Provider<BigBrother> bigBrotherProvider;

  public OnwardJourneyTracker_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public OnwardJourneyTracker get() {
    return newInstance(bigBrotherProvider.get());
  }

  public static OnwardJourneyTracker_Factory create(Provider<BigBrother> bigBrotherProvider) {
    return new OnwardJourneyTracker_Factory(bigBrotherProvider);
  }

  /**
   * Usable without the factory when a BigBrother is already at hand; it does no checks and just
   * calls the constructor.
   */
  public static OnwardJourneyTracker newInstance(BigBrother bigBrother) {
    return new OnwardJourneyTracker(bigBrother);
  }
}
