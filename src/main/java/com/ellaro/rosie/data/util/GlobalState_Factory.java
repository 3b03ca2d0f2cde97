/*
 * Dagger factory for GlobalState, which needs no dependencies, so no providers are held.
 */
package com.ellaro.rosie.data.util;

import dagger.internal.Factory;

public final class GlobalState_Factory implements Factory<GlobalState> {
  @Override
  public GlobalState get() {
    return newInstance();
  }

  public static GlobalState_Factory create() {
    // Returns one shared factory, created when InstanceHolder is first initialized. Each get call
    // still makes a new GlobalState.
    return InstanceHolder.INSTANCE;
  }

  public static GlobalState newInstance() {
    return new GlobalState();
  }

  public static final class InstanceHolder {
    private static final GlobalState_Factory INSTANCE = new GlobalState_Factory();

    private InstanceHolder() {}
  }
}
