/*
 * Supplies CoroutinesSmartRetryRequestInterceptor objects, which need no dependencies.
 */
package com.ellaro.rosie.data.networking;

import dagger.internal.Factory;

public final class CoroutinesSmartRetryRequestInterceptor_Factory implements Factory<CoroutinesSmartRetryRequestInterceptor> {
  @Override
  public CoroutinesSmartRetryRequestInterceptor get() {
    // Each call builds a new interceptor; having a single factory does not make the interceptor a
    // singleton.
    return newInstance();
  }

  /**
   * Returns the same factory on every call; the JVM builds it once, on first access to
   * InstanceHolder, under class-initialization locking.
   */
  public static CoroutinesSmartRetryRequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutinesSmartRetryRequestInterceptor newInstance() {
    return new CoroutinesSmartRetryRequestInterceptor();
  }

  public static final class InstanceHolder {
    private static final CoroutinesSmartRetryRequestInterceptor_Factory INSTANCE = new CoroutinesSmartRetryRequestInterceptor_Factory();

    private InstanceHolder() {}
  }
}
