/*
 * Supplies TicketsRepository objects by holding one Provider for each constructor dependency. On
 * each get(), it asks every provider for a value and passes the values to the TicketsRepository
 * constructor. The static create method wraps a set of providers into a factory. newInstance skips
 * providers and builds the repository from objects that are already resolved, so it can be called
 * directly with concrete values. get() keeps nothing between calls, so each call returns a new
 * repository.
 */
package com.ellaro.rosie.tickets.data;

import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;
import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsRepository_Factory implements Factory<TicketsRepository> {
  /**
   * The nine provider fields are set once in the constructor and read only in get(), where each is
   * asked for its value once per call.
   */
  private final Provider<TicketsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TicketsLocalDataSource> localDataSourceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<TicketRules> ticketRulesProvider;

  private final Provider<EventsAware> eventsAwareProvider;

  private final Provider<AirportTransferManager> airportTransferManagerProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves no
   * dependency. Every parameter type differs, so the compiler rejects a call that passes the
   * arguments in the wrong order.
   */
  public TicketsRepository_Factory(
      Provider<TicketsRemoteDataSource> remoteDataSourceProvider,
      Provider<TicketsLocalDataSource> localDataSourceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketRules> ticketRulesProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.ticketRulesProvider = ticketRulesProvider;
    this.eventsAwareProvider = eventsAwareProvider;
    this.airportTransferManagerProvider = airportTransferManagerProvider;
  }

  @Override
  public TicketsRepository get() {
    // Java evaluates arguments left to right, so the providers are queried from the remote data
    // source through to the airport transfer manager. If any get() throws, the exception reaches
    // the caller and no repository is built, although the providers before it have already
    // produced their values.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), settingsServiceProvider.get(), oAuthTokenProvider.get(), downloadServiceProvider.get(), loggerServiceProvider.get(), ticketRulesProvider.get(), eventsAwareProvider.get(), airportTransferManagerProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same providers in the same order.
   */
  public static TicketsRepository_Factory create(
      Provider<TicketsRemoteDataSource> remoteDataSourceProvider,
      Provider<TicketsLocalDataSource> localDataSourceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<TicketRules> ticketRulesProvider,
      Provider<EventsAware> eventsAwareProvider,
      Provider<AirportTransferManager> airportTransferManagerProvider) {
    return new TicketsRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, settingsServiceProvider, oAuthTokenProvider, downloadServiceProvider, loggerServiceProvider, ticketRulesProvider, eventsAwareProvider, airportTransferManagerProvider);
  }

  /**
   * get() delegates here, so a change to the TicketsRepository constructor signature must be
   * mirrored in this parameter list, in get() and in the provider fields.
   */
  public static TicketsRepository newInstance(TicketsRemoteDataSource remoteDataSource,
      TicketsLocalDataSource localDataSource, SettingsService settingsService,
      OAuthTokenProvider oAuthTokenProvider, DownloadService downloadService,
      LoggerService loggerService, TicketRules ticketRules, EventsAware eventsAware,
      AirportTransferManager airportTransferManager) {
    return new TicketsRepository(remoteDataSource, localDataSource, settingsService, oAuthTokenProvider, downloadService, loggerService, ticketRules, eventsAware, airportTransferManager);
  }
}
