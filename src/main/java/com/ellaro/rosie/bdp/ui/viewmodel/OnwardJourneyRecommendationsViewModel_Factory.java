/*
 * Builds OnwardJourneyRecommendationsViewModel objects through Dagger's Factory interface by
 * holding one Provider per constructor argument and resolving them only when an instance is asked
 * for. The providers arrive through the constructor or create and stay fixed in final fields. Each
 * get call pulls the booking key, the suggestion use case, the booking details use case and the
 * Application, then hands them to newInstance, which runs the view model constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import android.app.Application;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetOnwardJourneySuggestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnwardJourneyRecommendationsViewModel_Factory implements Factory<OnwardJourneyRecommendationsViewModel> {
  /**
   * Read again on every get, so a provider that returns different strings over time yields view
   * models for different bookings.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<GetOnwardJourneySuggestionUseCase> getOnwardJourneySuggestionUseCaseProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<Application> appProvider;

  public OnwardJourneyRecommendationsViewModel_Factory(
      Provider<String> bookingCompositeKeyProvider,
      Provider<GetOnwardJourneySuggestionUseCase> getOnwardJourneySuggestionUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<Application> appProvider) {
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.getOnwardJourneySuggestionUseCaseProvider = getOnwardJourneySuggestionUseCaseProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OnwardJourneyRecommendationsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order; if one
    // throws, the later ones are not called and no view model is made. Each call returns a new
    // instance, never a cached one.
    return newInstance(bookingCompositeKeyProvider.get(), getOnwardJourneySuggestionUseCaseProvider.get(), getBookingDetailsUseCaseProvider.get(), appProvider.get());
  }

  public static OnwardJourneyRecommendationsViewModel_Factory create(
      Provider<String> bookingCompositeKeyProvider,
      Provider<GetOnwardJourneySuggestionUseCase> getOnwardJourneySuggestionUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<Application> appProvider) {
    return new OnwardJourneyRecommendationsViewModel_Factory(bookingCompositeKeyProvider, getOnwardJourneySuggestionUseCaseProvider, getBookingDetailsUseCaseProvider, appProvider);
  }

  /**
   * Takes values that are already resolved and skips the providers entirely; argument order must
   * match the view model constructor, which takes the key first.
   */
  public static OnwardJourneyRecommendationsViewModel newInstance(String bookingCompositeKey,
      GetOnwardJourneySuggestionUseCase getOnwardJourneySuggestionUseCase,
      GetBookingDetailsUseCase getBookingDetailsUseCase, Application app) {
    return new OnwardJourneyRecommendationsViewModel(bookingCompositeKey, getOnwardJourneySuggestionUseCase, getBookingDetailsUseCase, app);
  }
}
