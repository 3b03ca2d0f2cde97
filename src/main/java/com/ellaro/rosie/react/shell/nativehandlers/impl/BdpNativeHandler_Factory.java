/*
 * Supplies dependency-free BdpNativeHandler objects from one lazily created factory that every
 * caller of create shares.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl;

import dagger.internal.Factory;

public final class BdpNativeHandler_Factory implements Factory<BdpNativeHandler> {
  @Override
  public BdpNativeHandler get() {
    // Only the factory is shared; each call still returns a separate handler.
    return newInstance();
  }

  public static BdpNativeHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BdpNativeHandler newInstance() {
    return new BdpNativeHandler();
  }

  public static final class InstanceHolder {
    private static final BdpNativeHandler_Factory INSTANCE = new BdpNativeHandler_Factory();

    private InstanceHolder() {}
  }
}
