/*
 * Supplies AppInboxScreenNativeHandler objects, which need no dependencies, through one factory
 * shared by all callers of create; each get builds a new handler.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl;

import dagger.internal.Factory;

public final class AppInboxScreenNativeHandler_Factory implements Factory<AppInboxScreenNativeHandler> {
  @Override
  public AppInboxScreenNativeHandler get() {
    return newInstance();
  }

  public static AppInboxScreenNativeHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInboxScreenNativeHandler newInstance() {
    return new AppInboxScreenNativeHandler();
  }

  /**
   * The JVM initializes this holder's static field on first access, so the shared factory is
   * created once, the first time create runs.
   */
  public static final class InstanceHolder {
    private static final AppInboxScreenNativeHandler_Factory INSTANCE = new AppInboxScreenNativeHandler_Factory();

    private InstanceHolder() {}
  }
}
