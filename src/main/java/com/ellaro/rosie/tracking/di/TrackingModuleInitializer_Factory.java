/*
 * Supplies TrackingModuleInitializer objects to the dependency graph. Each get call asks the
 * stored Context provider for a Context and passes it to newInstance, so every call builds a new
 * initializer.
 */
package com.ellaro.rosie.tracking.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModuleInitializer_Factory implements Factory<TrackingModuleInitializer> {
  private final Provider<Context> contextProvider;

  public TrackingModuleInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingModuleInitializer get() {
    // The Context is resolved at call time rather than at construction, and nothing is cached here
    // between calls.
    return newInstance(contextProvider.get());
  }

  public static TrackingModuleInitializer_Factory create(Provider<Context> contextProvider) {
    return new TrackingModuleInitializer_Factory(contextProvider);
  }

  public static TrackingModuleInitializer newInstance(Context context) {
    return new TrackingModuleInitializer(context);
  }
}
