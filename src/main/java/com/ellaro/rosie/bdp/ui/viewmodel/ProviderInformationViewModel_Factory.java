/*
 * Builds a provider information view model from four providers. The constructor or create() stores
 * the providers, and get() reads one value from each and passes them to newInstance(), which calls
 * the view model constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetProviderInformationUseCase;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * The four providers are passed to the constructor (or create()) and all are used by get().
 */
public final class ProviderInformationViewModel_Factory implements Factory<ProviderInformationViewModel> {
  /**
   * Supplies the locale; like the other three providers, it is asked again on every get() call, so
   * the value it returns at that moment is the one used.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<GetProviderInformationUseCase> getProviderInformationUseCaseProvider;

  /**
   * Supplies the booking composite key string, which is passed last to the view model.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  public ProviderInformationViewModel_Factory(
      Provider<Locale> localeProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<GetProviderInformationUseCase> getProviderInformationUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    this.localeProvider = localeProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.getProviderInformationUseCaseProvider = getProviderInformationUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
  }

  /**
   * Asks every provider once, in the order locale, booking details use case, provider information
   * use case, key, and builds a new view model, so two calls give two separate instances.
   */
  @Override
  public ProviderInformationViewModel get() {
    return newInstance(localeProvider.get(), getBookingDetailsUseCaseProvider.get(), getProviderInformationUseCaseProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static ProviderInformationViewModel_Factory create(
      Provider<Locale> localeProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<GetProviderInformationUseCase> getProviderInformationUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider) {
    return new ProviderInformationViewModel_Factory(
        localeProvider,
        getBookingDetailsUseCaseProvider,
        getProviderInformationUseCaseProvider,
        bookingCompositeKeyProvider);
  }

  /**
   * Static, so plain values can build the view model without any providers; the argument order
   * matches the view model constructor.
   */
  public static ProviderInformationViewModel newInstance(Locale locale,
      GetBookingDetailsUseCase getBookingDetailsUseCase,
      GetProviderInformationUseCase getProviderInformationUseCase, String bookingCompositeKey) {
    return new ProviderInformationViewModel(locale, getBookingDetailsUseCase, getProviderInformationUseCase, bookingCompositeKey);
  }
}
