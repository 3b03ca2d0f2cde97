/*
 * Supplies ResendBookingConfirmationEmailUseCase instances to Dagger. It keeps one
 * BookingRepository provider and asks it for a repository on each get. newInstance wraps the
 * constructor, so code that already has a repository can build the use case without a provider.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendBookingConfirmationEmailUseCase_Factory implements Factory<ResendBookingConfirmationEmailUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public ResendBookingConfirmationEmailUseCase_Factory(
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public ResendBookingConfirmationEmailUseCase get() {
    // Each call constructs a new use case. Whether the repository is shared between calls depends
    // on how its provider is bound.
    return newInstance(bookingRepositoryProvider.get());
  }

  public static ResendBookingConfirmationEmailUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new ResendBookingConfirmationEmailUseCase_Factory(bookingRepositoryProvider);
  }

  public static ResendBookingConfirmationEmailUseCase newInstance(
      BookingRepository bookingRepository) {
    return new ResendBookingConfirmationEmailUseCase(bookingRepository);
  }
}
