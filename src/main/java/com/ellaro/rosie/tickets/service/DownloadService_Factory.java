/*
 * Dagger factory that builds a DownloadService from four providers. Each get() call asks every
 * provider for a value and constructs a new DownloadService, so any sharing of instances is
 * decided by the component that holds this factory. The static create method wraps providers, and
 * newInstance builds from values the caller already has.
 */
package com.ellaro.rosie.tickets.service;

import android.content.Context;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.logging.kibana.LoggerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadService_Factory implements Factory<DownloadService> {
  private final Provider<DownloadWebService> downloadWebServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<EnvironmentURLsService> environmentURLsServiceProvider;

  public DownloadService_Factory(Provider<DownloadWebService> downloadWebServiceProvider,
      Provider<Context> contextProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider) {
    this.downloadWebServiceProvider = downloadWebServiceProvider;
    this.contextProvider = contextProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.environmentURLsServiceProvider = environmentURLsServiceProvider;
  }

  @Override
  public DownloadService get() {
    // The arguments must follow the constructor's order: web service, context, logger, then
    // environment URLs.
    return newInstance(downloadWebServiceProvider.get(), contextProvider.get(), loggerServiceProvider.get(), environmentURLsServiceProvider.get());
  }

  /**
   * Only stores the providers. No provider is called until get() runs.
   */
  public static DownloadService_Factory create(
      Provider<DownloadWebService> downloadWebServiceProvider, Provider<Context> contextProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider) {
    return new DownloadService_Factory(downloadWebServiceProvider, contextProvider, loggerServiceProvider, environmentURLsServiceProvider);
  }

  /**
   * Builds the service directly from the given values, with no providers involved.
   */
  public static DownloadService newInstance(DownloadWebService downloadWebService, Context context,
      LoggerService loggerService, EnvironmentURLsService envRLsService) {
    return new DownloadService(downloadWebService, context, loggerService, envRLsService);
  }
}
