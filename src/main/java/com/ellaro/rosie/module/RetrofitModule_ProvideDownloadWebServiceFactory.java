/*
 * Produces a DownloadWebService by handing the provider's Config to
 * RetrofitModule.provideDownloadWebService. This is the same type that the DownloadService factory
 * takes as an input through its own provider.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDownloadWebServiceFactory
    implements Factory<DownloadWebService> {
  private final RetrofitModule module;

  private final Provider<Config> configProvider;

  public RetrofitModule_ProvideDownloadWebServiceFactory(
      RetrofitModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public DownloadWebService get() {
    // Each call re-reads the Config and calls the module again; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDownloadWebService(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadWebService> create(
      RetrofitModule module, Provider<Config> configProvider) {
    return new RetrofitModule_ProvideDownloadWebServiceFactory(module, configProvider);
  }
}
