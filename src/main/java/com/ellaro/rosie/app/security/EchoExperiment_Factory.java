/*
 * Builds EchoExperiment objects for Dagger from three providers: an Android Context, an EchoAPI
 * and a LoggerService. get() resolves all three and passes them to newInstance, which calls the
 * constructor.
 */
package com.ellaro.rosie.app.security;

import android.content.Context;

import com.ellaro.rosie.data.networking.echo.EchoAPI;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three providers are passed to the constructor (or create()) and all are used by get().
 */
public final class EchoExperiment_Factory implements Factory<EchoExperiment> {
  private final Provider<Context> contextProvider;

  private final Provider<EchoAPI> echoAPIProvider;

  private final Provider<LoggerService> loggerProvider;

  public EchoExperiment_Factory(
      Provider<Context> contextProvider,
      Provider<EchoAPI> echoAPIProvider,
      Provider<LoggerService> loggerProvider) {
    this.contextProvider = contextProvider;
    this.echoAPIProvider = echoAPIProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EchoExperiment get() {
    // Providers are read in order (context, API, logger), matching the constructor. Each call
    // builds a fresh EchoExperiment with whatever each provider returns at that moment.
    return newInstance(contextProvider.get(), echoAPIProvider.get(), loggerProvider.get());
  }

  public static EchoExperiment_Factory create(
      Provider<Context> contextProvider,
      Provider<EchoAPI> echoAPIProvider,
      Provider<LoggerService> loggerProvider) {
    return new EchoExperiment_Factory(contextProvider, echoAPIProvider, loggerProvider);
  }

  /**
   * Static entry point that builds the object from values the caller has already resolved.
   */
  public static EchoExperiment newInstance(Context context, EchoAPI echoAPI,
      LoggerService logger) {
    return new EchoExperiment(context, echoAPI, logger);
  }
}
