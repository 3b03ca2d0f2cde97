/*
 * Dagger factory that builds a SurveyTracker around a BigBrother; create() only stores the
 * provider, and every get() call reads it once and passes the value through newInstance to the
 * constructor.
 */
package com.ellaro.rosie.feedback;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyTracker_Factory implements Factory<SurveyTracker> {
  private final Provider<BigBrother> bigBrotherProvider;

  public SurveyTracker_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public SurveyTracker get() {
    return newInstance(bigBrotherProvider.get());
  }

  public static SurveyTracker_Factory create(Provider<BigBrother> bigBrotherProvider) {
    return new SurveyTracker_Factory(bigBrotherProvider);
  }

  public static SurveyTracker newInstance(BigBrother bigBrother) {
    return new SurveyTracker(bigBrother);
  }
}
