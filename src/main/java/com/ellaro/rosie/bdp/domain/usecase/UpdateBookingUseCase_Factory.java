/*
 * Lets Dagger obtain UpdateBookingUseCase instances by pulling a BookingRepository from the stored
 * provider on each get. The static newInstance skips the provider for callers that already have a
 * repository.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBookingUseCase_Factory implements Factory<UpdateBookingUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public UpdateBookingUseCase_Factory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public UpdateBookingUseCase get() {
    // The provider is consulted per call, so nothing is cached in this factory.
    return newInstance(bookingRepositoryProvider.get());
  }

  public static UpdateBookingUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new UpdateBookingUseCase_Factory(bookingRepositoryProvider);
  }

  public static UpdateBookingUseCase newInstance(BookingRepository bookingRepository) {
    return new UpdateBookingUseCase(bookingRepository);
  }
}
