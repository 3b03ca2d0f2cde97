/*
 * Builds a KibanaErrorLoggingInterceptorImpl for dependency injection: get() asks the stored
 * provider for a LoggerService and passes it to newInstance, which calls the constructor directly.
 */
package com.ellaro.rosie.logging.kibana;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KibanaErrorLoggingInterceptorImpl_Factory implements
    Factory<KibanaErrorLoggingInterceptorImpl> {
  private final Provider<LoggerService> loggerServiceProvider;

  public KibanaErrorLoggingInterceptorImpl_Factory(
      Provider<LoggerService> loggerServiceProvider) {
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public KibanaErrorLoggingInterceptorImpl get() {
    return newInstance(loggerServiceProvider.get());
  }

  public static KibanaErrorLoggingInterceptorImpl_Factory create(
      Provider<LoggerService> loggerServiceProvider) {
    return new KibanaErrorLoggingInterceptorImpl_Factory(loggerServiceProvider);
  }

  /**
   * Can be called on its own with a LoggerService already at hand, bypassing the provider.
   */
  public static KibanaErrorLoggingInterceptorImpl newInstance(LoggerService loggerService) {
    return new KibanaErrorLoggingInterceptorImpl(loggerService);
  }
}
