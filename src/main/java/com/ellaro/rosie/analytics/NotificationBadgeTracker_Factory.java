/*
 * Supplies NotificationBadgeTracker instances for Dagger. Each get() asks the provider for a
 * BigBrother and passes it to newInstance, which calls the constructor, so every call yields a new
 * tracker. create only wraps a provider, and newInstance builds one straight from a given
 * BigBrother.
 */
package com.ellaro.rosie.analytics;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBadgeTracker_Factory implements Factory<NotificationBadgeTracker> {
  private final Provider<BigBrother> bigBrotherProvider;

  public NotificationBadgeTracker_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public NotificationBadgeTracker get() {
    return newInstance(bigBrotherProvider.get());
  }

  public static NotificationBadgeTracker_Factory create(
      Provider<BigBrother> bigBrotherProvider) {
    return new NotificationBadgeTracker_Factory(bigBrotherProvider);
  }

  public static NotificationBadgeTracker newInstance(BigBrother bigBrother) {
    return new NotificationBadgeTracker(bigBrother);
  }
}
