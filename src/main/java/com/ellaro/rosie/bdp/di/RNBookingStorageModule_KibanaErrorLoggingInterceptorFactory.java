/*
 * Supplies a KibanaErrorLoggingInterceptor by resolving a LoggerService and passing it to
 * RNBookingStorageModule.KibanaErrorLoggingInterceptor. The factory stores only the module and the
 * logger provider. get forwards through the static helper, so both entry points share the same
 * null check on the module's result.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory implements Factory<KibanaErrorLoggingInterceptor> {
  private final RNBookingStorageModule module;

  private final Provider<LoggerService> loggerServiceProvider;

  public RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory(
      RNBookingStorageModule module, Provider<LoggerService> loggerServiceProvider) {
    this.module = module;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public KibanaErrorLoggingInterceptor get() {
    // Each call resolves the provider again and calls the module method again; this factory caches
    // nothing.
    return KibanaErrorLoggingInterceptor(module, loggerServiceProvider.get());
  }

  public static RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory create(
      RNBookingStorageModule module, Provider<LoggerService> loggerServiceProvider) {
    return new RNBookingStorageModule_KibanaErrorLoggingInterceptorFactory(module, loggerServiceProvider);
  }

  public static KibanaErrorLoggingInterceptor KibanaErrorLoggingInterceptor(
      RNBookingStorageModule instance, LoggerService loggerService) {
    // A null return from the module becomes an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.KibanaErrorLoggingInterceptor(loggerService));
  }
}
