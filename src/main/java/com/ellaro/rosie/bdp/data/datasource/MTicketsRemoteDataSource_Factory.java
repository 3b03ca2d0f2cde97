/*
 * Wires MTicketsRemoteDataSource together from five collaborators: the MTicketsApi, an Android
 * Context, a DownloadService, a LoggerService and a CoroutineDispatcher. Each collaborator sits
 * behind its own provider, and get() resolves all five afresh and hands them to newInstance, which
 * calls the constructor. The factory keeps no state beyond the providers, so two get() calls
 * produce two distinct data sources.
 */
package com.ellaro.rosie.bdp.data.datasource;

import android.content.Context;

import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;
import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MTicketsRemoteDataSource_Factory implements Factory<MTicketsRemoteDataSource> {
  private final Provider<MTicketsApi> mTicketsApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  /**
   * The dispatcher arrives from outside the data source, so whatever binding backs this provider
   * decides which CoroutineDispatcher the data source receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MTicketsRemoteDataSource_Factory(Provider<MTicketsApi> mTicketsApiProvider,
      Provider<Context> contextProvider, Provider<DownloadService> downloadServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mTicketsApiProvider = mTicketsApiProvider;
    this.contextProvider = contextProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MTicketsRemoteDataSource get() {
    // Providers are called left to right in constructor order. If any of them throws, no data
    // source is built and the exception propagates out of get().
    return newInstance(mTicketsApiProvider.get(), contextProvider.get(), downloadServiceProvider.get(), loggerServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static MTicketsRemoteDataSource_Factory create(
      Provider<MTicketsApi> mTicketsApiProvider, Provider<Context> contextProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MTicketsRemoteDataSource_Factory(mTicketsApiProvider, contextProvider, downloadServiceProvider, loggerServiceProvider, ioDispatcherProvider);
  }

  public static MTicketsRemoteDataSource newInstance(MTicketsApi mTicketsApi, Context context,
      DownloadService downloadService, LoggerService loggerService,
      CoroutineDispatcher ioDispatcher) {
    return new MTicketsRemoteDataSource(mTicketsApi, context, downloadService, loggerService, ioDispatcher);
  }
}
