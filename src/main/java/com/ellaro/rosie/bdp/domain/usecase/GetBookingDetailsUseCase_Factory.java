/*
 * Supplies GetBookingDetailsUseCase objects by passing a BookingRepository from its provider to
 * the use case constructor. create holds the provider, get resolves it and constructs a new use
 * case each time, and newInstance serves callers that already have a repository.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookingDetailsUseCase_Factory implements Factory<GetBookingDetailsUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public GetBookingDetailsUseCase_Factory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public GetBookingDetailsUseCase get() {
    // Nothing is cached in this factory, so two get calls give two distinct use cases.
    return newInstance(bookingRepositoryProvider.get());
  }

  public static GetBookingDetailsUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new GetBookingDetailsUseCase_Factory(bookingRepositoryProvider);
  }

  public static GetBookingDetailsUseCase newInstance(BookingRepository bookingRepository) {
    return new GetBookingDetailsUseCase(bookingRepository);
  }
}
