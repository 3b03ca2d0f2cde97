/*
 * Builds an AdUnitViewModel from five dependencies, each held as a javax.inject Provider and
 * passed to the view model constructor in a fixed order. create stores the providers in a new
 * factory. get resolves all five on every call. newInstance is the direct path when the caller
 * already holds the values.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.CurrencyPreferences;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class AdUnitViewModel_Factory implements Factory<AdUnitViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  /**
   * The booking key is a plain String, so only its position, second in every argument list, tells
   * it apart from any other String input.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  public AdUnitViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.localeProvider = localeProvider;
    this.configServiceProvider = configServiceProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
  }

  @Override
  public AdUnitViewModel get() {
    // Every call asks each provider again. Whether two view models share a repository or config
    // object depends on how those providers are scoped, not on this factory.
    return newInstance(bookingRepositoryProvider.get(), bookingCompositeKeyProvider.get(), localeProvider.get(), configServiceProvider.get(), currencyPreferencesProvider.get());
  }

  public static AdUnitViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<Locale> localeProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider) {
    return new AdUnitViewModel_Factory(bookingRepositoryProvider, bookingCompositeKeyProvider, localeProvider, configServiceProvider, currencyPreferencesProvider);
  }

  public static AdUnitViewModel newInstance(BookingRepository bookingRepository,
      String bookingCompositeKey, Locale locale, ConfigService configService,
      CurrencyPreferences currencyPreferences) {
    return new AdUnitViewModel(bookingRepository, bookingCompositeKey, locale, configService, currencyPreferences);
  }
}
