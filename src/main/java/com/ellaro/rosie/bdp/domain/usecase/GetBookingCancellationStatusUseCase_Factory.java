/*
 * Creates GetBookingCancellationStatusUseCase objects from a BookingRepository and a
 * CoroutineDispatcher supplied by providers. create captures both providers. get resolves the
 * repository and then the dispatcher and passes them to newInstance, so each request yields a new
 * use case. The repository and dispatcher are shared between use cases only as far as their
 * providers share them.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetBookingCancellationStatusUseCase_Factory implements Factory<GetBookingCancellationStatusUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetBookingCancellationStatusUseCase_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBookingCancellationStatusUseCase get() {
    return newInstance(bookingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBookingCancellationStatusUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetBookingCancellationStatusUseCase_Factory(bookingRepositoryProvider, ioDispatcherProvider);
  }

  public static GetBookingCancellationStatusUseCase newInstance(
      BookingRepository bookingRepository, CoroutineDispatcher ioDispatcher) {
    // A plain constructor call with no null check, for callers that already hold both
    // dependencies.
    return new GetBookingCancellationStatusUseCase(bookingRepository, ioDispatcher);
  }
}
