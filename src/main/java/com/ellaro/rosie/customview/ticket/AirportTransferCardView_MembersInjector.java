/*
 * Sets the eight injectable fields of the airport transfer card view from their providers. The
 * view gets no constructor injection here: once the view exists, a call to injectMembers pulls one
 * value from each provider and writes it through a matching static setter. Unlike the activity and
 * fragment injectors, it delegates to no supertype injector, so it fills only the view's own
 * fields. Each static setter can also be called alone to set or replace a single field.
 */
package com.ellaro.rosie.customview.ticket;

import com.ellaro.rosie.companion.tracking.AirportTransferTracker;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class AirportTransferCardView_MembersInjector
    implements MembersInjector<AirportTransferCardView> {
  /**
   * Each of the eight provider fields is final and is read only inside injectMembers, once per
   * injection, so the providers decide whether a call yields a shared or a new instance.
   */
  private final Provider<SearchDeeplinkParser> searchDeeplinkParserProvider;

  private final Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider;

  private final Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider;

  /**
   * The locale is injected like any service, so the view holds whichever Locale the provider
   * returns at injection time, and this class does not refresh it afterwards.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<AirportTransferTracker> airportTransferCardTrackerProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the injector resolves nothing, and any
   * failure in a dependency appears only when injectMembers runs.
   */
  public AirportTransferCardView_MembersInjector(
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<Locale> localeProvider,
      Provider<AirportTransferTracker> airportTransferCardTrackerProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    this.searchDeeplinkParserProvider = searchDeeplinkParserProvider;
    this.journeyInformationUseCaseProvider = journeyInformationUseCaseProvider;
    this.notificationSegmentUseCaseProvider = notificationSegmentUseCaseProvider;
    this.localeProvider = localeProvider;
    this.airportTransferCardTrackerProvider = airportTransferCardTrackerProvider;
    this.configServiceProvider = configServiceProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  /**
   * Wraps the constructor and passes the arguments in the same order. Each parameter has a
   * distinct generic type, so a swapped pair fails to compile and can't be miswired.
   */
  public static MembersInjector<AirportTransferCardView> create(
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<JourneyInformationUseCase> journeyInformationUseCaseProvider,
      Provider<NotificationSegmentUseCase> notificationSegmentUseCaseProvider,
      Provider<Locale> localeProvider,
      Provider<AirportTransferTracker> airportTransferCardTrackerProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new AirportTransferCardView_MembersInjector(
        searchDeeplinkParserProvider,
        journeyInformationUseCaseProvider,
        notificationSegmentUseCaseProvider,
        localeProvider,
        airportTransferCardTrackerProvider,
        configServiceProvider,
        currencyPreferencesProvider,
        passengerRepositoryProvider);
  }

  /**
   * Fields are written in a fixed order, parser first and passenger repository last. If a provider
   * throws, the fields before it stay set and those after it stay unset, leaving the view partly
   * injected.
   */
  @Override
  public void injectMembers(AirportTransferCardView instance) {
    injectSearchDeeplinkParser(instance, searchDeeplinkParserProvider.get());
    injectJourneyInformationUseCase(instance, journeyInformationUseCaseProvider.get());
    injectNotificationSegmentUseCase(instance, notificationSegmentUseCaseProvider.get());
    injectLocale(instance, localeProvider.get());
    injectAirportTransferCardTracker(instance, airportTransferCardTrackerProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectCurrencyPreferences(instance, currencyPreferencesProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
  }

  public static void injectSearchDeeplinkParser(
      AirportTransferCardView instance, SearchDeeplinkParser searchDeeplinkParser) {
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectJourneyInformationUseCase(
      AirportTransferCardView instance, JourneyInformationUseCase journeyInformationUseCase) {
    instance.journeyInformationUseCase = journeyInformationUseCase;
  }

  public static void injectNotificationSegmentUseCase(
      AirportTransferCardView instance, NotificationSegmentUseCase notificationSegmentUseCase) {
    instance.notificationSegmentUseCase = notificationSegmentUseCase;
  }

  /**
   * Like the other setters, it assigns the field directly with no null check, so a null passed in
   * is stored as null.
   */
  public static void injectLocale(AirportTransferCardView instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectAirportTransferCardTracker(
      AirportTransferCardView instance, AirportTransferTracker airportTransferCardTracker) {
    instance.airportTransferCardTracker = airportTransferCardTracker;
  }

  public static void injectConfigService(
      AirportTransferCardView instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectCurrencyPreferences(
      AirportTransferCardView instance, CurrencyPreferences currencyPreferences) {
    instance.currencyPreferences = currencyPreferences;
  }

  public static void injectPassengerRepository(
      AirportTransferCardView instance, PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }
}
