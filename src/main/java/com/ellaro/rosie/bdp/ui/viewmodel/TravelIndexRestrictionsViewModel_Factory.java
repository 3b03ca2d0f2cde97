/*
 * Builds a travel index restrictions view model from a locale, a booking details use case, a
 * booking key and a restrictions use case. Each is held as a provider and read only when get()
 * runs.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetTravelIndexRestrictionsUseCase;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * The four providers are passed to the constructor (or create()); get() uses all of them, and
 * each call builds a new view model.
 */
public final class TravelIndexRestrictionsViewModel_Factory implements Factory<TravelIndexRestrictionsViewModel> {
  private final Provider<Locale> localeProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  /**
   * Supplies the booking composite key, which is the third argument here, between the booking
   * details use case and the restrictions use case.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<GetTravelIndexRestrictionsUseCase> getTravelIndexRestrictionsUseCaseProvider;

  public TravelIndexRestrictionsViewModel_Factory(
      Provider<Locale> localeProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<GetTravelIndexRestrictionsUseCase> getTravelIndexRestrictionsUseCaseProvider) {
    this.localeProvider = localeProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.getTravelIndexRestrictionsUseCaseProvider = getTravelIndexRestrictionsUseCaseProvider;
  }

  @Override
  public TravelIndexRestrictionsViewModel get() {
    // Reads all four providers once per call, in constructor order, so a provider that returns a
    // new object each time gives each view model fresh dependencies.
    return newInstance(localeProvider.get(), getBookingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get(), getTravelIndexRestrictionsUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; the parameter order matches it.
   */
  public static TravelIndexRestrictionsViewModel_Factory create(
      Provider<Locale> localeProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider,
      Provider<GetTravelIndexRestrictionsUseCase> getTravelIndexRestrictionsUseCaseProvider) {
    return new TravelIndexRestrictionsViewModel_Factory(
        localeProvider,
        getBookingDetailsUseCaseProvider,
        bookingCompositeKeyProvider,
        getTravelIndexRestrictionsUseCaseProvider);
  }

  /**
   * Static, so plain values can be passed without wrapping them in providers.
   */
  public static TravelIndexRestrictionsViewModel newInstance(Locale locale,
      GetBookingDetailsUseCase getBookingDetailsUseCase, String bookingCompositeKey,
      GetTravelIndexRestrictionsUseCase getTravelIndexRestrictionsUseCase) {
    return new TravelIndexRestrictionsViewModel(locale, getBookingDetailsUseCase, bookingCompositeKey, getTravelIndexRestrictionsUseCase);
  }
}
