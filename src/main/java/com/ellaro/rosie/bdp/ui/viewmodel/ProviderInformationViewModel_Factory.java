package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetProviderInformationUseCase;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * The four provider fields are never assigned here, so get() throws a NullPointerException unless
 * all of them are set first.
 */
public final class ProviderInformationViewModel_Factory implements Factory<ProviderInformationViewModel> {
  public Provider<Locale> localeProvider;

  public Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  public Provider<GetProviderInformationUseCase> getProviderInformationUseCaseProvider;

  public Provider<String> bookingCompositeKeyProvider;

  @Override
  public ProviderInformationViewModel get() {
    // Each call builds a new view model from fresh provider values; argument order must match the
    // constructor.
    return newInstance(localeProvider.get(), getBookingDetailsUseCaseProvider.get(), getProviderInformationUseCaseProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static ProviderInformationViewModel newInstance(Locale locale,
      GetBookingDetailsUseCase getBookingDetailsUseCase,
      GetProviderInformationUseCase getProviderInformationUseCase, String bookingCompositeKey) {
    return new ProviderInformationViewModel(locale, getBookingDetailsUseCase, getProviderInformationUseCase, bookingCompositeKey);
  }
}
