/*
 * Supplies AuthScreenNativeHandler objects, which take no dependencies, from a single shared
 * factory; the factory is reused, but each get call builds a new handler.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl;

import dagger.internal.Factory;

public final class AuthScreenNativeHandler_Factory implements Factory<AuthScreenNativeHandler> {
  @Override
  public AuthScreenNativeHandler get() {
    return newInstance();
  }

  public static AuthScreenNativeHandler_Factory create() {
    // Loading InstanceHolder here is what creates the one factory object, lazily, on the first
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static AuthScreenNativeHandler newInstance() {
    return new AuthScreenNativeHandler();
  }

  public static final class InstanceHolder {
    private static final AuthScreenNativeHandler_Factory INSTANCE = new AuthScreenNativeHandler_Factory();

    private InstanceHolder() {}
  }
}
