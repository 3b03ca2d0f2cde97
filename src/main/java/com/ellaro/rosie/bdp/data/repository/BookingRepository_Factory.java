/*
 * Builds BookingRepository instances for Dagger from six providers: local and remote ticket data
 * sources, an OAuth token provider, settings, a logger and a coroutine dispatcher. The constructor
 * and create only store the providers, and nothing is resolved until get runs. Each get call asks
 * every provider for a value in field order and passes the values positionally to newInstance,
 * which calls the BookingRepository constructor. No instance is cached here, so whether two get
 * calls share dependencies depends on how each provider is scoped.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookingRepository_Factory implements Factory<BookingRepository> {
  private final Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider;

  private final Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<LoggerService> loggerProvider;

  /**
   * The dispatcher comes from the graph rather than being fixed here, so the repository's IO work
   * runs on whatever dispatcher the component binds.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BookingRepository_Factory(
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider,
      Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<LoggerService> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ticketsLocalDataSourceProvider = ticketsLocalDataSourceProvider;
    this.ticketsRemoteDataSourceProvider = ticketsRemoteDataSourceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.loggerProvider = loggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BookingRepository get() {
    // Every provider is asked on each call, so a provider that fails stops the call before any
    // repository exists; all six types differ, so passing them in the wrong order would not
    // compile.
    return newInstance(
        ticketsLocalDataSourceProvider.get(),
        ticketsRemoteDataSourceProvider.get(),
        oAuthTokenProvider.get(),
        settingsServiceProvider.get(),
        loggerProvider.get(),
        ioDispatcherProvider.get());
  }

  /**
   * Does the same as the public constructor; it is the static entry point a component uses to wire
   * this factory.
   */
  public static BookingRepository_Factory create(
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider,
      Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<LoggerService> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BookingRepository_Factory(
        ticketsLocalDataSourceProvider,
        ticketsRemoteDataSourceProvider,
        oAuthTokenProvider,
        settingsServiceProvider,
        loggerProvider,
        ioDispatcherProvider);
  }

  /**
   * Skips the providers entirely, so a caller holding ready dependencies can build a repository
   * without the graph.
   */
  public static BookingRepository newInstance(TicketsLocalDataSource ticketsLocalDataSource,
      TicketsRemoteDataSource ticketsRemoteDataSource, OAuthTokenProvider oAuthTokenProvider,
      SettingsService settingsService, LoggerService logger, CoroutineDispatcher ioDispatcher) {
    return new BookingRepository(
        ticketsLocalDataSource,
        ticketsRemoteDataSource,
        oAuthTokenProvider,
        settingsService,
        logger,
        ioDispatcher);
  }
}
