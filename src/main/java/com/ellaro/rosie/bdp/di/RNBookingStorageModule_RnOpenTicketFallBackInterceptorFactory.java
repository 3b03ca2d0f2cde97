/*
 * Supplies an RNOpenTicketFallBackInterceptor by calling
 * RNBookingStorageModule.rnOpenTicketFallBackInterceptor, which takes no arguments, so the factory
 * holds only the module. get and the static helper both go through the same check, which throws if
 * the module returns null.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory implements Factory<RNOpenTicketFallBackInterceptor> {
  private final RNBookingStorageModule module;

  public RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory(
      RNBookingStorageModule module) {
    this.module = module;
  }

  @Override
  public RNOpenTicketFallBackInterceptor get() {
    // With no providers to resolve, each call comes down to one module call, and the caller gets
    // whatever that method returns that time.
    return rnOpenTicketFallBackInterceptor(module);
  }

  public static RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory create(
      RNBookingStorageModule module) {
    return new RNBookingStorageModule_RnOpenTicketFallBackInterceptorFactory(module);
  }

  public static RNOpenTicketFallBackInterceptor rnOpenTicketFallBackInterceptor(
      RNBookingStorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.rnOpenTicketFallBackInterceptor());
  }
}
