/*
 * Creates SystemLocationListener instances, each constructed with the Android Context the provider
 * supplies when get() is called.
 */
package com.ellaro.rosie.bdp.data.listener;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemLocationListener_Factory implements Factory<SystemLocationListener> {
  private final Provider<Context> contextProvider;

  public SystemLocationListener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemLocationListener get() {
    return newInstance(contextProvider.get());
  }

  public static SystemLocationListener_Factory create(Provider<Context> contextProvider) {
    return new SystemLocationListener_Factory(contextProvider);
  }

  /**
   * Builds a listener straight from a given Context without going through any provider.
   */
  public static SystemLocationListener newInstance(Context context) {
    return new SystemLocationListener(context);
  }
}
