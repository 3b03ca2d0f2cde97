/*
 * Supplies HasUpdatedBookingsUseCase instances for Dagger, each built from a booking repository
 * and an IO coroutine dispatcher fetched from their providers when get() is called.
 */
package com.ellaro.rosie.bookings.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HasUpdatedBookingsUseCase_Factory implements Factory<HasUpdatedBookingsUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HasUpdatedBookingsUseCase_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HasUpdatedBookingsUseCase get() {
    // The repository provider is called before the dispatcher provider, and a new use case is made
    // on every call.
    return newInstance(bookingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static HasUpdatedBookingsUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HasUpdatedBookingsUseCase_Factory(bookingRepositoryProvider, ioDispatcherProvider);
  }

  public static HasUpdatedBookingsUseCase newInstance(BookingRepository bookingRepository,
      CoroutineDispatcher ioDispatcher) {
    // Needs no factory instance, so code that already holds both dependencies can build the use
    // case directly.
    return new HasUpdatedBookingsUseCase(bookingRepository, ioDispatcher);
  }
}
