/*
 * Builds a TicketsViewModelFactory for Dagger from seven injected providers. The constructor and
 * the static create only store the providers, and nothing is resolved until get() runs. Each get()
 * call asks every provider for a value and passes the seven results, in constructor order, to
 * newInstance, which calls the TicketsViewModelFactory constructor. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.ellaro.rosie.tickets.viewmodel;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bookings.domain.usecase.GetBookingsUseCase;
import com.ellaro.rosie.bookings.domain.usecase.HasUpdatedBookingsUseCase;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsViewModelFactory_Factory implements Factory<TicketsViewModelFactory> {
  // Each field keeps a provider unresolved. Whether repeated get() calls receive the same
  // dependency or a new one is decided by that provider, not here.
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  private final Provider<GetBookingsUseCase> getUpcomingBookingsUseCaseProvider;

  private final Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LoggerService> loggerProvider;

  // Stores the providers without checks, so a null provider only shows up later, as a
  // NullPointerException when get() dereferences it.
  public TicketsViewModelFactory_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<GetBookingsUseCase> getUpcomingBookingsUseCaseProvider,
      Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<LoggerService> loggerProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.getUpcomingBookingsUseCaseProvider = getUpcomingBookingsUseCaseProvider;
    this.hasUpdatedBookingsUseCaseProvider = hasUpdatedBookingsUseCaseProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TicketsViewModelFactory get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, each
    // exactly once per call. An exception from one provider stops the later ones from being
    // queried.
    return newInstance(bigBrotherProvider.get(), notificationSegmentUseCaseProvider.get(), getUpcomingBookingsUseCaseProvider.get(), hasUpdatedBookingsUseCaseProvider.get(), bookingRepositoryProvider.get(), ioDispatcherProvider.get(), loggerProvider.get());
  }

  // Static counterpart of the constructor: it takes the providers in the same order and returns a
  // factory that has resolved nothing yet.
  public static TicketsViewModelFactory_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<GetBookingsUseCase> getUpcomingBookingsUseCaseProvider,
      Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<LoggerService> loggerProvider) {
    return new TicketsViewModelFactory_Factory(bigBrotherProvider, notificationSegmentUseCaseProvider, getUpcomingBookingsUseCaseProvider, hasUpdatedBookingsUseCaseProvider, bookingRepositoryProvider, ioDispatcherProvider, loggerProvider);
  }

  public static TicketsViewModelFactory newInstance(BigBrother bigBrother,
      NotificationSegmentUseCase notificationSegmentUseCase,
      GetBookingsUseCase getUpcomingBookingsUseCase,
      HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase, BookingRepository bookingRepository,
      CoroutineDispatcher ioDispatcher, LoggerService logger) {
    return new TicketsViewModelFactory(bigBrother, notificationSegmentUseCase, getUpcomingBookingsUseCase, hasUpdatedBookingsUseCase, bookingRepository, ioDispatcher, logger);
  }
}
