/*
 * Creates a PassengerConfigLocalSource from a Context taken from the stored provider; each get
 * call builds a new instance.
 */
package com.ellaro.rosie.react.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerConfigLocalSource_Factory implements Factory<PassengerConfigLocalSource> {
  private final Provider<Context> contextProvider;

  public PassengerConfigLocalSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PassengerConfigLocalSource get() {
    return newInstance(contextProvider.get());
  }

  public static PassengerConfigLocalSource_Factory create(Provider<Context> contextProvider) {
    return new PassengerConfigLocalSource_Factory(contextProvider);
  }

  /**
   * Builds directly from an already resolved Context, without going through any provider.
   */
  public static PassengerConfigLocalSource newInstance(Context context) {
    return new PassengerConfigLocalSource(context);
  }
}
