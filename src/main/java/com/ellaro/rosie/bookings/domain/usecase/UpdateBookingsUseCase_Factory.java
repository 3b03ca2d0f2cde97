/*
 * Builds UpdateBookingsUseCase objects for Dagger from a single booking repository provider. The
 * factory holds only that provider and creates a new use case on each get().
 */
package com.ellaro.rosie.bookings.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBookingsUseCase_Factory implements Factory<UpdateBookingsUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public UpdateBookingsUseCase_Factory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public UpdateBookingsUseCase get() {
    // The repository is fetched from the provider at call time, so its lifetime follows the
    // provider's scoping, not this factory.
    return newInstance(bookingRepositoryProvider.get());
  }

  public static UpdateBookingsUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new UpdateBookingsUseCase_Factory(bookingRepositoryProvider);
  }

  public static UpdateBookingsUseCase newInstance(BookingRepository bookingRepository) {
    return new UpdateBookingsUseCase(bookingRepository);
  }
}
