/*
 * Supplies RetryRequestInterceptor objects, which need no dependencies.
 */
package com.ellaro.rosie.data.networking;

import dagger.internal.Factory;

public final class RetryRequestInterceptor_Factory implements Factory<RetryRequestInterceptor> {
  @Override
  public RetryRequestInterceptor get() {
    // A new interceptor is still made on every call.
    return newInstance();
  }

  public static RetryRequestInterceptor_Factory create() {
    // One factory object serves all callers; InstanceHolder delays its creation until first use.
    return InstanceHolder.INSTANCE;
  }

  public static RetryRequestInterceptor newInstance() {
    return new RetryRequestInterceptor();
  }

  public static final class InstanceHolder {
    private static final RetryRequestInterceptor_Factory INSTANCE = new RetryRequestInterceptor_Factory();

    private InstanceHolder() {}
  }
}
