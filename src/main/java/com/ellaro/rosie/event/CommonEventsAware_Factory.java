/*
 * Dagger factory for CommonEventsAware: each get() call asks the Context provider and hands the
 * result to newInstance, which only calls the constructor, while create() just wraps the provider
 * and builds nothing until get() runs.
 */
package com.ellaro.rosie.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonEventsAware_Factory implements Factory<CommonEventsAware> {
  private final Provider<Context> contextProvider;

  public CommonEventsAware_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonEventsAware get() {
    return newInstance(contextProvider.get());
  }

  public static CommonEventsAware_Factory create(Provider<Context> contextProvider) {
    return new CommonEventsAware_Factory(contextProvider);
  }

  public static CommonEventsAware newInstance(Context context) {
    return new CommonEventsAware(context);
  }
}
