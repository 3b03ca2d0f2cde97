/*
 * Produces a DownloadService by handing a DownloadWebService and a Config, each taken from its own
 * provider, to ActivityModule.provideDownloadService. The providers are stored at construction and
 * only queried inside get(), so building the factory neither creates the web service nor loads the
 * config.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDownloadServiceFactory
    implements Factory<DownloadService> {
  private final ActivityModule module;

  private final Provider<DownloadWebService> downloadWebServiceProvider;

  private final Provider<Config> configProvider;

  public ActivityModule_ProvideDownloadServiceFactory(
      ActivityModule module,
      Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<Config> configProvider) {
    // These assert checks fire only when the JVM runs with assertions enabled; otherwise a null is
    // stored and fails later at get().
    assert module != null;
    this.module = module;
    assert downloadWebServiceProvider != null;
    this.downloadWebServiceProvider = downloadWebServiceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public DownloadService get() {
    // Arguments are fetched left to right, so the web service is obtained before the Config.
    return Preconditions.checkNotNull(
        module.provideDownloadService(downloadWebServiceProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadService> create(
      ActivityModule module,
      Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<Config> configProvider) {
    return new ActivityModule_ProvideDownloadServiceFactory(
        module, downloadWebServiceProvider, configProvider);
  }
}
