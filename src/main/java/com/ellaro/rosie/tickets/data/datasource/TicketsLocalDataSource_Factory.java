/*
 * Builds TicketsLocalDataSource objects from three providers: a TicketsLocalRoomSource, a
 * CoroutineDispatcher held as ioDispatcher, and a ConfigService. get() resolves all three and
 * hands them to newInstance, which calls the constructor. create is a static wrapper around the
 * constructor.
 */
package com.ellaro.rosie.tickets.data.datasource;

import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TicketsLocalDataSource_Factory implements Factory<TicketsLocalDataSource> {
  private final Provider<TicketsLocalRoomSource> localRoomSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ConfigService> configServiceProvider;

  public TicketsLocalDataSource_Factory(Provider<TicketsLocalRoomSource> localRoomSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ConfigService> configServiceProvider) {
    this.localRoomSourceProvider = localRoomSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public TicketsLocalDataSource get() {
    // Each call resolves the three providers in argument order and returns a new data source. Two
    // calls therefore give two separate objects, even when the providers return the same room
    // source or dispatcher.
    return newInstance(localRoomSourceProvider.get(), ioDispatcherProvider.get(), configServiceProvider.get());
  }

  public static TicketsLocalDataSource_Factory create(
      Provider<TicketsLocalRoomSource> localRoomSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ConfigService> configServiceProvider) {
    return new TicketsLocalDataSource_Factory(localRoomSourceProvider, ioDispatcherProvider, configServiceProvider);
  }

  public static TicketsLocalDataSource newInstance(TicketsLocalRoomSource localRoomSource,
      CoroutineDispatcher ioDispatcher, ConfigService configService) {
    return new TicketsLocalDataSource(localRoomSource, ioDispatcher, configService);
  }
}
