/*
 * Creates LiveJourneyTrackerHelper objects from a single BigBrother dependency: get takes a value
 * from the stored provider and passes it to newInstance, which calls the constructor. Because the
 * class implements Factory, an instance can itself serve as the LiveJourneyTrackerHelper provider
 * that LiveJourneysViewModel_Factory takes.
 */
package com.ellaro.rosie.companion;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveJourneyTrackerHelper_Factory implements Factory<LiveJourneyTrackerHelper> {
  private final Provider<BigBrother> bigBrotherProvider;

  public LiveJourneyTrackerHelper_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public LiveJourneyTrackerHelper get() {
    return newInstance(bigBrotherProvider.get());
  }

  public static LiveJourneyTrackerHelper_Factory create(
      Provider<BigBrother> bigBrotherProvider) {
    return new LiveJourneyTrackerHelper_Factory(bigBrotherProvider);
  }

  public static LiveJourneyTrackerHelper newInstance(BigBrother bigBrother) {
    return new LiveJourneyTrackerHelper(bigBrother);
  }
}
