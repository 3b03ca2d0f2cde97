/*
 * Exposes ApplicationModule.provideRemoteConfigTracker as a Dagger Factory. get resolves the
 * BigBrother provider and passes the result, together with the stored module, to the static
 * method. That method calls the module and rejects a null result.
 */
package com.ellaro.rosie.di.component;

import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteConfigTrackerFactory implements Factory<RemoteConfigTracker> {
  private final ApplicationModule module;

  private final Provider<BigBrother> bigBrotherProvider;

  public ApplicationModule_ProvideRemoteConfigTrackerFactory(ApplicationModule module,
      Provider<BigBrother> bigBrotherProvider) {
    this.module = module;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public RemoteConfigTracker get() {
    // BigBrother is resolved on every get, so each tracker built here receives whatever the
    // provider returns at that moment.
    return provideRemoteConfigTracker(module, bigBrotherProvider.get());
  }

  public static ApplicationModule_ProvideRemoteConfigTrackerFactory create(
      ApplicationModule module, Provider<BigBrother> bigBrotherProvider) {
    return new ApplicationModule_ProvideRemoteConfigTrackerFactory(module, bigBrotherProvider);
  }

  public static RemoteConfigTracker provideRemoteConfigTracker(ApplicationModule instance,
      BigBrother bigBrother) {
    // A null tracker from the module throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigTracker(bigBrother));
  }
}
