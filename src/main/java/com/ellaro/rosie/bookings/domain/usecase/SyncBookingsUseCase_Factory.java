/*
 * Creates SyncBookingsUseCase objects for Dagger from five providers: the booking, MTicket and
 * live update repositories, a download service and an IO coroutine dispatcher. The constructor and
 * create only store the providers. get() resolves them in field order and hands the values to
 * newInstance, which calls the use case constructor. Because no result is kept, every get() yields
 * a separate use case.
 */
package com.ellaro.rosie.bookings.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.bdp.data.repository.MTicketRepository;
import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncBookingsUseCase_Factory implements Factory<SyncBookingsUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<MTicketRepository> mTicketRepositoryProvider;

  private final Provider<LiveUpdateRepository> liveUpdateRepositoryProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unresolved, so no dependency is requested until get() is first called.
   */
  public SyncBookingsUseCase_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
    this.liveUpdateRepositoryProvider = liveUpdateRepositoryProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncBookingsUseCase get() {
    // If any provider throws, the providers after it in this list are not called and no use case
    // is created.
    return newInstance(bookingRepositoryProvider.get(), mTicketRepositoryProvider.get(), liveUpdateRepositoryProvider.get(), downloadServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncBookingsUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Equivalent to calling the constructor; a new factory is returned each time.
    return new SyncBookingsUseCase_Factory(bookingRepositoryProvider, mTicketRepositoryProvider, liveUpdateRepositoryProvider, downloadServiceProvider, ioDispatcherProvider);
  }

  public static SyncBookingsUseCase newInstance(BookingRepository bookingRepository,
      MTicketRepository mTicketRepository, LiveUpdateRepository liveUpdateRepository,
      DownloadService downloadService, CoroutineDispatcher ioDispatcher) {
    // Every parameter has its own type, so an argument order out of step with the constructor
    // fails to compile.
    return new SyncBookingsUseCase(bookingRepository, mTicketRepository, liveUpdateRepository, downloadService, ioDispatcher);
  }
}
