/*
 * Creates TicketsViewModel instances for Dagger from seven providers held as final fields.
 * Construction, through the public constructor or the static create, only records the providers.
 * Each call to get() resolves every provider once and passes the results to newInstance.
 * newInstance calls the TicketsViewModel constructor with them in the same positional order, and
 * it can also be called directly with resolved dependencies.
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
public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  // Providers stay unresolved until get(). The provider, not this class, decides whether a given
  // dependency is shared across calls or built anew.
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  private final Provider<GetBookingsUseCase> getBookingsUseCaseProvider;

  private final Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LoggerService> loggerProvider;

  // No argument is validated here; a null provider is only noticed when get() first calls it.
  public TicketsViewModel_Factory(Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<GetBookingsUseCase> getBookingsUseCaseProvider,
      Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<LoggerService> loggerProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.getBookingsUseCaseProvider = getBookingsUseCaseProvider;
    this.hasUpdatedBookingsUseCaseProvider = hasUpdatedBookingsUseCaseProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TicketsViewModel get() {
    // Every call yields a new TicketsViewModel, since newInstance always invokes the constructor.
    // The providers are queried left to right, each once, and a throwing provider aborts the call
    // before the view model exists.
    return newInstance(bigBrotherProvider.get(), notificationSegmentUseCaseProvider.get(), getBookingsUseCaseProvider.get(), hasUpdatedBookingsUseCaseProvider.get(), bookingRepositoryProvider.get(), ioDispatcherProvider.get(), loggerProvider.get());
  }

  // Same effect as calling the constructor with the providers in this order.
  public static TicketsViewModel_Factory create(Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<GetBookingsUseCase> getBookingsUseCaseProvider,
      Provider<HasUpdatedBookingsUseCase> hasUpdatedBookingsUseCaseProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<LoggerService> loggerProvider) {
    return new TicketsViewModel_Factory(bigBrotherProvider, notificationSegmentUseCaseProvider, getBookingsUseCaseProvider, hasUpdatedBookingsUseCaseProvider, bookingRepositoryProvider, ioDispatcherProvider, loggerProvider);
  }

  // Takes resolved dependencies, so it performs no provider lookups itself.
  public static TicketsViewModel newInstance(BigBrother bigBrother,
      NotificationSegmentUseCase notificationSegmentUseCase,
      GetBookingsUseCase getBookingsUseCase, HasUpdatedBookingsUseCase hasUpdatedBookingsUseCase,
      BookingRepository bookingRepository, CoroutineDispatcher ioDispatcher, LoggerService logger) {
    return new TicketsViewModel(bigBrother, notificationSegmentUseCase, getBookingsUseCase, hasUpdatedBookingsUseCase, bookingRepository, ioDispatcher, logger);
  }
}
