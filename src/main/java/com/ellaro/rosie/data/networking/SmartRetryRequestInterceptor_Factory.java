/*
 * Supplies SmartRetryRequestInterceptor objects, built with the no-argument constructor.
 */
package com.ellaro.rosie.data.networking;

import dagger.internal.Factory;

public final class SmartRetryRequestInterceptor_Factory implements Factory<SmartRetryRequestInterceptor> {
  @Override
  public SmartRetryRequestInterceptor get() {
    // Only the factory is single; each get() returns a new interceptor.
    return newInstance();
  }

  public static SmartRetryRequestInterceptor_Factory create() {
    // The JVM initializes the holder class on first access, so this returns one factory for the
    // life of the process.
    return InstanceHolder.INSTANCE;
  }

  public static SmartRetryRequestInterceptor newInstance() {
    return new SmartRetryRequestInterceptor();
  }

  public static final class InstanceHolder {
    private static final SmartRetryRequestInterceptor_Factory INSTANCE = new SmartRetryRequestInterceptor_Factory();

    private InstanceHolder() {}
  }
}
