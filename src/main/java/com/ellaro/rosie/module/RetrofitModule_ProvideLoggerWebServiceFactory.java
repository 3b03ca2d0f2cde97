/*
 * Supplies a LoggerWebService by giving the Config from its provider to
 * RetrofitModule.provideLoggerWebService. The Config lookup is deferred until get(), and nothing
 * is kept between calls.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideLoggerWebServiceFactory
    implements Factory<LoggerWebService> {
  private final RetrofitModule module;

  private final Provider<Config> configProvider;

  public RetrofitModule_ProvideLoggerWebServiceFactory(
      RetrofitModule module, Provider<Config> configProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public LoggerWebService get() {
    // The module's result must be non-null, or a NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.provideLoggerWebService(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggerWebService> create(
      RetrofitModule module, Provider<Config> configProvider) {
    return new RetrofitModule_ProvideLoggerWebServiceFactory(module, configProvider);
  }
}
