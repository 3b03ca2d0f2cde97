/*
 * Dagger Factory for AirportTransferTracker. Each get() takes a BigBrother from its Provider and
 * passes it to the module's provideAirportTransferCardTracker, so the module decides how the
 * tracker is built. checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.companion.tracking.AirportTransferTracker;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAirportTransferCardTrackerFactory
    implements Factory<AirportTransferTracker> {
  private final ActivityModule module;

  private final Provider<BigBrother> bigBrotherProvider;

  public ActivityModule_ProvideAirportTransferCardTrackerFactory(
      ActivityModule module, Provider<BigBrother> bigBrotherProvider) {
    this.module = module;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public AirportTransferTracker get() {
    // The Provider is asked on every call rather than once at construction, so each tracker
    // receives whatever BigBrother the Provider returns at that moment.
    return provideAirportTransferCardTracker(module, bigBrotherProvider.get());
  }

  public static ActivityModule_ProvideAirportTransferCardTrackerFactory create(
      ActivityModule module, Provider<BigBrother> bigBrotherProvider) {
    return new ActivityModule_ProvideAirportTransferCardTrackerFactory(module, bigBrotherProvider);
  }

  /**
   * Static entry point that lets callers holding a BigBrother bypass the Provider while keeping
   * the same null check.
   */
  public static AirportTransferTracker provideAirportTransferCardTracker(
      ActivityModule instance, BigBrother bigBrother) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAirportTransferCardTracker(bigBrother));
  }
}
