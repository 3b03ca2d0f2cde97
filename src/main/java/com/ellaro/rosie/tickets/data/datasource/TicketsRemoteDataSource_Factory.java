/*
 * Assembles TicketsRemoteDataSource objects from six providers: two API types (MTicketsApi and
 * TicketApi), a DownloadService, a LoggerService, an Android Context and a ConfigService. Building
 * the factory only stores the providers. get() resolves them in constructor order and passes them
 * to newInstance, which builds a new data source each time. create is a static alternative to the
 * constructor and takes the same providers.
 */
package com.ellaro.rosie.tickets.data.datasource;

import android.content.Context;

import com.ellaro.rosie.bdp.data.api.TicketApi;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;
import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsRemoteDataSource_Factory implements Factory<TicketsRemoteDataSource> {
  private final Provider<MTicketsApi> mTicketsApiProvider;

  private final Provider<TicketApi> ticketApiProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * The parameter order here, in create and in newInstance must agree. Every type is distinct, so
   * a mismatch fails to compile rather than silently swapping values.
   */
  public TicketsRemoteDataSource_Factory(Provider<MTicketsApi> mTicketsApiProvider,
      Provider<TicketApi> ticketApiProvider, Provider<DownloadService> downloadServiceProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {
    this.mTicketsApiProvider = mTicketsApiProvider;
    this.ticketApiProvider = ticketApiProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public TicketsRemoteDataSource get() {
    // The Context is resolved on each call along with the other five dependencies. If any provider
    // throws, no data source is created and the exception reaches the caller.
    return newInstance(mTicketsApiProvider.get(), ticketApiProvider.get(), downloadServiceProvider.get(), loggerServiceProvider.get(), contextProvider.get(), configServiceProvider.get());
  }

  public static TicketsRemoteDataSource_Factory create(
      Provider<MTicketsApi> mTicketsApiProvider, Provider<TicketApi> ticketApiProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {
    return new TicketsRemoteDataSource_Factory(mTicketsApiProvider, ticketApiProvider, downloadServiceProvider, loggerServiceProvider, contextProvider, configServiceProvider);
  }

  public static TicketsRemoteDataSource newInstance(MTicketsApi mTicketsApi,
      TicketApi ticketApi, DownloadService downloadService, LoggerService loggerService,
      Context context, ConfigService configService) {
    return new TicketsRemoteDataSource(mTicketsApi, ticketApi, downloadService, loggerService, context, configService);
  }
}
