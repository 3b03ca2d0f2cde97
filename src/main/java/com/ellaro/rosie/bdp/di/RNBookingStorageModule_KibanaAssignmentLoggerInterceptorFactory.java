/*
 * Builds a KibanaAssignmentLoggerInterceptor for the dependency graph. It takes a LoggerService
 * from its provider and hands it to the RNBookingStorageModule method of the same name. The static
 * create method wires the factory once, and get repeats the lookup and the module call on every
 * request. The static helper lets a caller that already holds a LoggerService skip the provider.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory implements Factory<KibanaAssignmentLoggerInterceptor> {
  private final RNBookingStorageModule module;

  private final Provider<LoggerService> loggerServiceProvider;

  public RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory(
      RNBookingStorageModule module, Provider<LoggerService> loggerServiceProvider) {
    this.module = module;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public KibanaAssignmentLoggerInterceptor get() {
    // The LoggerService is fetched from its provider on each call, so whether the same logger is
    // reused depends on that provider, not on this factory.
    return KibanaAssignmentLoggerInterceptor(module, loggerServiceProvider.get());
  }

  public static RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory create(
      RNBookingStorageModule module, Provider<LoggerService> loggerServiceProvider) {
    return new RNBookingStorageModule_KibanaAssignmentLoggerInterceptorFactory(module, loggerServiceProvider);
  }

  public static KibanaAssignmentLoggerInterceptor KibanaAssignmentLoggerInterceptor(
      RNBookingStorageModule instance, LoggerService loggerService) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so get never
    // hands out a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.KibanaAssignmentLoggerInterceptor(loggerService));
  }
}
