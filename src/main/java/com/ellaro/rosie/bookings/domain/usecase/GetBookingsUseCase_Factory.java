/*
 * Creates GetBookingsUseCase objects for Dagger, wiring together the booking, MTicket and live
 * update repositories, a download service, a config service, an app indexing update service and an
 * IO coroutine dispatcher. The constructor only keeps the seven providers. get() resolves each one
 * in field order, then passes the values to newInstance, which calls the use case constructor.
 * create mirrors the constructor as a static entry point.
 */
package com.ellaro.rosie.bookings.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.indexing.AppIndexingUpdateService;
import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetBookingsUseCase_Factory implements Factory<GetBookingsUseCase> {
  private final Provider<BookingRepository> bookingsRepositoryProvider;

  private final Provider<MTicketRepository> mTicketRepositoryProvider;

  private final Provider<LiveUpdateRepository> liveUpdateRepositoryProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<AppIndexingUpdateService> appIndexingUpdateServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No provider is invoked here, so dependencies that are costly to build are not created until
   * the first get().
   */
  public GetBookingsUseCase_Factory(Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppIndexingUpdateService> appIndexingUpdateServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
    this.liveUpdateRepositoryProvider = liveUpdateRepositoryProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.appIndexingUpdateServiceProvider = appIndexingUpdateServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBookingsUseCase get() {
    // Providers are called left to right in this argument order. If resolving one of them throws,
    // the later ones are not resolved and no use case is made. Each successful call yields a new
    // use case.
    return newInstance(bookingsRepositoryProvider.get(), mTicketRepositoryProvider.get(), liveUpdateRepositoryProvider.get(), downloadServiceProvider.get(), configServiceProvider.get(), appIndexingUpdateServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBookingsUseCase_Factory create(
      Provider<BookingRepository> bookingsRepositoryProvider,
      Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<AppIndexingUpdateService> appIndexingUpdateServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Returns a fresh factory each time. A factory holds no state besides its providers, so two
    // factories built from the same providers behave alike.
    return new GetBookingsUseCase_Factory(bookingsRepositoryProvider, mTicketRepositoryProvider, liveUpdateRepositoryProvider, downloadServiceProvider, configServiceProvider, appIndexingUpdateServiceProvider, ioDispatcherProvider);
  }

  public static GetBookingsUseCase newInstance(BookingRepository bookingsRepository,
      MTicketRepository mTicketRepository, LiveUpdateRepository liveUpdateRepository,
      DownloadService downloadService, ConfigService configService,
      AppIndexingUpdateService appIndexingUpdateService, CoroutineDispatcher ioDispatcher) {
    // Each parameter type is distinct, so the compiler catches an argument order that no longer
    // matches the use case's constructor.
    return new GetBookingsUseCase(bookingsRepository, mTicketRepository, liveUpdateRepository, downloadService, configService, appIndexingUpdateService, ioDispatcher);
  }
}
