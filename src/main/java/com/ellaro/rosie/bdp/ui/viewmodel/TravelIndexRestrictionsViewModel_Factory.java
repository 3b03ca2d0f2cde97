package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetTravelIndexRestrictionsUseCase;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * The four provider fields are never assigned here; get() needs all of them set, and each call
 * builds a new view model.
 */
public final class TravelIndexRestrictionsViewModel_Factory implements Factory<TravelIndexRestrictionsViewModel> {
  public Provider<Locale> localeProvider;

  public Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  public Provider<String> bookingCompositeKeyProvider;

  public Provider<GetTravelIndexRestrictionsUseCase> getTravelIndexRestrictionsUseCaseProvider;

  @Override
  public TravelIndexRestrictionsViewModel get() {
    // The key is third here, not last as in the provider view model factory; keep this order in
    // step with the constructor.
    return newInstance(localeProvider.get(), getBookingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get(), getTravelIndexRestrictionsUseCaseProvider.get());
  }

  public static TravelIndexRestrictionsViewModel newInstance(Locale locale,
      GetBookingDetailsUseCase getBookingDetailsUseCase, String bookingCompositeKey,
      GetTravelIndexRestrictionsUseCase getTravelIndexRestrictionsUseCase) {
    return new TravelIndexRestrictionsViewModel(locale, getBookingDetailsUseCase, bookingCompositeKey, getTravelIndexRestrictionsUseCase);
  }
}
