/*
 * Assembles an OnwardJourneyRecommendationsViewModel from nine dependencies: the ticket, settings,
 * config, suggester, passenger, currency-preference and bookmark sources, a BigBrother and the
 * Application. Each dependency sits behind its own Provider, which the constructor or the static
 * create() captures. Calling get() reads every provider in a fixed order and forwards the values
 * to newInstance(), which calls the view model constructor with the same order.
 */
package com.ellaro.rosie.recommendations.viewmodel;

import android.app.Application;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.recommendations.BookmarkedDestinasionsRepository;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnwardJourneyRecommendationsViewModel_Factory implements Factory<OnwardJourneyRecommendationsViewModel> {
  /**
   * The nine fields match the constructor parameters one to one, so adding or removing a
   * dependency means updating the fields, both parameter lists, get() and newInstance() together.
   */
  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SuggestorRepository> suggesterRepositoryProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<BookmarkedDestinasionsRepository> bookmarkRepositoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * The Application is supplied through a Provider like the other dependencies, rather than held
   * directly.
   */
  private final Provider<Application> appProvider;

  /**
   * Stores the providers only and reads none of them, so building the factory does not create any
   * repository or service.
   */
  public OnwardJourneyRecommendationsViewModel_Factory(
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<BookmarkedDestinasionsRepository> bookmarkRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Application> appProvider) {
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.suggesterRepositoryProvider = suggesterRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OnwardJourneyRecommendationsViewModel get() {
    // Providers are read left to right in parameter order, once each per call, and every call
    // returns a new view model that the factory keeps no reference to. If any provider throws, no
    // view model is built.
    return newInstance(ticketsRepositoryProvider.get(), settingsServiceProvider.get(), configServiceProvider.get(), suggesterRepositoryProvider.get(), passengerRepositoryProvider.get(), currencyPreferencesProvider.get(), bookmarkRepositoryProvider.get(), bigBrotherProvider.get(), appProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point, with the arguments passed through
   * unchanged.
   */
  public static OnwardJourneyRecommendationsViewModel_Factory create(
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<BookmarkedDestinasionsRepository> bookmarkRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Application> appProvider) {
    return new OnwardJourneyRecommendationsViewModel_Factory(ticketsRepositoryProvider, settingsServiceProvider, configServiceProvider, suggesterRepositoryProvider, passengerRepositoryProvider, currencyPreferencesProvider, bookmarkRepositoryProvider, bigBrotherProvider, appProvider);
  }

  /**
   * No validation happens here, so any null argument reaches the view model constructor as it is.
   */
  public static OnwardJourneyRecommendationsViewModel newInstance(
      TicketsRepository ticketsRepository, SettingsService settingsService,
      ConfigService configService, SuggestorRepository suggesterRepository,
      PassengerRepository passengerRepository, CurrencyPreferences currencyPreferences,
      BookmarkedDestinasionsRepository bookmarkRepository, BigBrother bigBrother,
      Application app) {
    return new OnwardJourneyRecommendationsViewModel(ticketsRepository, settingsService, configService, suggesterRepository, passengerRepository, currencyPreferences, bookmarkRepository, bigBrother, app);
  }
}
