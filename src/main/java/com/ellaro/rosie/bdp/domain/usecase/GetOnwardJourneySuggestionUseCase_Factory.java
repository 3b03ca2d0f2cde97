/*
 * Constructs GetOnwardJourneySuggestionUseCase from a BookingRepository and CurrencyPreferences,
 * both taken from providers. create stores the two providers without resolving them. get resolves
 * the repository first and the currency preferences second, then newInstance calls the
 * constructor, so each request yields a new use case.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.data.util.CurrencyPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnwardJourneySuggestionUseCase_Factory implements Factory<GetOnwardJourneySuggestionUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  /**
   * Provides the CurrencyPreferences instance passed as the second constructor argument.
   */
  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  public GetOnwardJourneySuggestionUseCase_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
  }

  @Override
  public GetOnwardJourneySuggestionUseCase get() {
    return newInstance(bookingRepositoryProvider.get(), currencyPreferencesProvider.get());
  }

  public static GetOnwardJourneySuggestionUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    return new GetOnwardJourneySuggestionUseCase_Factory(bookingRepositoryProvider, currencyPreferencesProvider);
  }

  public static GetOnwardJourneySuggestionUseCase newInstance(
      BookingRepository bookingRepository, CurrencyPreferences currencyPreferences) {
    return new GetOnwardJourneySuggestionUseCase(bookingRepository, currencyPreferences);
  }
}
