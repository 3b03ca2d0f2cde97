/*
 * Creates YourBookingViewModel objects for Dagger from two providers, the booking details use case
 * and the booking key. Both are stored at construction and resolved on each get before being
 * passed to newInstance.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourBookingViewModel_Factory implements Factory<YourBookingViewModel> {
  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<String> bookingCompositeKeyProvider;

  public YourBookingViewModel_Factory(
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
  }

  @Override
  public YourBookingViewModel get() {
    // The use case is resolved before the key, and each call returns a fresh view model, so two
    // calls give two separate instances even when the providers return the same objects.
    return newInstance(getBookingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static YourBookingViewModel_Factory create(
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    return new YourBookingViewModel_Factory(getBookingDetailsUseCaseProvider, bookingCompositeKeyProvider);
  }

  public static YourBookingViewModel newInstance(GetBookingDetailsUseCase getBookingDetailsUseCase,
      String bookingCompositeKey) {
    return new YourBookingViewModel(getBookingDetailsUseCase, bookingCompositeKey);
  }
}
