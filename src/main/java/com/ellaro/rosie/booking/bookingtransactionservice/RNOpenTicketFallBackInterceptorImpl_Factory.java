/*
 * Supplies RNOpenTicketFallBackInterceptorImpl, which needs no dependencies, so create hands out
 * one shared factory held by InstanceHolder while each get still builds a new interceptor.
 */
package com.ellaro.rosie.booking.bookingtransactionservice;

import dagger.internal.Factory;

public final class RNOpenTicketFallBackInterceptorImpl_Factory implements Factory<RNOpenTicketFallBackInterceptorImpl> {
  @Override
  public RNOpenTicketFallBackInterceptorImpl get() {
    return newInstance();
  }

  public static RNOpenTicketFallBackInterceptorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RNOpenTicketFallBackInterceptorImpl newInstance() {
    return new RNOpenTicketFallBackInterceptorImpl();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access, so the shared factory is built lazily and
     * only once.
     */
    private static final RNOpenTicketFallBackInterceptorImpl_Factory INSTANCE = new RNOpenTicketFallBackInterceptorImpl_Factory();

    private InstanceHolder() {}
  }
}
