package com.ellaro.rosie.app.security;

import android.content.Context;

import com.ellaro.rosie.data.networking.echo.EchoAPI;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No constructor or create() here; the three public provider fields must all be set before get()
 * is used.
 */
public final class EchoExperiment_Factory implements Factory<EchoExperiment> {
  public Provider<Context> contextProvider;

  public Provider<EchoAPI> echoAPIProvider;

  public Provider<LoggerService> loggerProvider;

  @Override
  public EchoExperiment get() {
    // Arguments are fetched in constructor order: context, echo API, then logger.
    return newInstance(contextProvider.get(), echoAPIProvider.get(), loggerProvider.get());
  }

  public static EchoExperiment newInstance(Context context, EchoAPI echoAPI,
      LoggerService logger) {
    return new EchoExperiment(context, echoAPI, logger);
  }
}
