/*
 * Dagger Factory for DownloadService. It keeps one Provider for each of the three dependencies the
 * module needs. On every get() it resolves all three and passes them to the module's
 * provideDownloadService, which adds the Application and builds the service. The static
 * provideDownloadService runs the same build-and-null-check path for callers that already hold the
 * dependencies, and create only wraps the constructor.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  private final LibraryModule module;

  private final Provider<DownloadWebService> downloadWebServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  /**
   * Supplies the EnvironmentURLsService passed last to the module.
   */
  private final Provider<EnvironmentURLsService> envUrlsServiceProvider;

  public LibraryModule_ProvideDownloadServiceFactory(
      LibraryModule module,
      Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<EnvironmentURLsService> envUrlsServiceProvider) {
    this.module = module;
    this.downloadWebServiceProvider = downloadWebServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.envUrlsServiceProvider = envUrlsServiceProvider;
  }

  @Override
  public DownloadService get() {
    // Java evaluates these arguments left to right, so the web service is requested first, then
    // the logger, then the URL service, and a failure in an earlier Provider stops the later ones
    // from being asked.
    return provideDownloadService(
        module,
        downloadWebServiceProvider.get(),
        loggerServiceProvider.get(),
        envUrlsServiceProvider.get());
  }

  public static LibraryModule_ProvideDownloadServiceFactory create(
      LibraryModule module,
      Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<EnvironmentURLsService> envUrlsServiceProvider) {
    return new LibraryModule_ProvideDownloadServiceFactory(
        module, downloadWebServiceProvider, loggerServiceProvider, envUrlsServiceProvider);
  }

  public static DownloadService provideDownloadService(
      LibraryModule instance,
      DownloadWebService downloadWebService,
      LoggerService loggerService,
      EnvironmentURLsService environmentURLsService) {
    // Throws a NullPointerException if the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDownloadService(
            downloadWebService, loggerService, environmentURLsService));
  }
}
