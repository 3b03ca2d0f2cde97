/*
 * Supplies a LoggerWebService for dependency injection: get() pulls a RetrofitBuilderProvider from
 * its provider and hands it, with the module, to the static method, which asks the module for the
 * service and rejects a null result.
 */
package com.ellaro.rosie.logging.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.logging.kibana.LoggerWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory implements
    Factory<LoggerWebService> {
  private final LoggingModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory(LoggingModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LoggerWebService get() {
    return provideLoggerWebService$omio_logging_release(module, retrofitBuilderProvider.get());
  }

  /**
   * Only stores the module and provider without calling either; nothing is built until get() runs.
   */
  public static LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory create(
      LoggingModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new LoggingModule_ProvideLoggerWebService$omio_logging_releaseFactory(module, retrofitBuilderProvider);
  }

  public static LoggerWebService provideLoggerWebService$omio_logging_release(
      LoggingModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerWebService$rosie(retrofitBuilderProvider));
  }
}
