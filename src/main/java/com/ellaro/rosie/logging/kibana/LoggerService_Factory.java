/*
 * Builds a LoggerService from two providers: get() resolves a LoggerWebService and a
 * FirebaseConfig, then passes both to newInstance, which calls the constructor in that same
 * argument order.
 */
package com.ellaro.rosie.logging.kibana;

import com.ellaro.rosie.data.config.FirebaseConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerService_Factory implements Factory<LoggerService> {
  private final Provider<LoggerWebService> webServiceProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public LoggerService_Factory(Provider<LoggerWebService> webServiceProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    this.webServiceProvider = webServiceProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public LoggerService get() {
    // Both providers are asked on every call and newInstance always constructs, so each get()
    // yields a new LoggerService; the web service is resolved before the config.
    return newInstance(webServiceProvider.get(), firebaseConfigProvider.get());
  }

  public static LoggerService_Factory create(Provider<LoggerWebService> webServiceProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    return new LoggerService_Factory(webServiceProvider, firebaseConfigProvider);
  }

  public static LoggerService newInstance(LoggerWebService webService,
      FirebaseConfig firebaseConfig) {
    return new LoggerService(webService, firebaseConfig);
  }
}
