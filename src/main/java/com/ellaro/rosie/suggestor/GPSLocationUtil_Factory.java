/*
 * Builds GPSLocationUtil objects for Dagger: get hands the stored provider to the static
 * provideInstance, which uses the no-argument constructor and then fills the context field through
 * GPSLocationUtil_MembersInjector.
 */
package com.ellaro.rosie.suggestor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPSLocationUtil_Factory implements Factory<GPSLocationUtil> {
  private final Provider<Context> contextProvider;

  public GPSLocationUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GPSLocationUtil get() {
    return provideInstance(contextProvider);
  }

  /**
   * The provider is asked on every call and a new GPSLocationUtil is returned each time, so
   * nothing is cached here.
   */
  public static GPSLocationUtil provideInstance(Provider<Context> contextProvider) {
    GPSLocationUtil instance = new GPSLocationUtil();
    GPSLocationUtil_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static GPSLocationUtil_Factory create(Provider<Context> contextProvider) {
    return new GPSLocationUtil_Factory(contextProvider);
  }
}
