/*
 * Static setters that put each dependency of a SearchResultsViewModel into its matching field,
 * with one method per field. Each setter writes the given reference straight onto the instance,
 * with no null check. The view model therefore sees only what the caller passes in, and it must
 * receive these values before it uses the fields.
 */
package com.ellaro.rosie.srp.viewmodel;

import com.ellaro.rosie.Session;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import java.util.Locale;

/**
 * Holds no state. Its methods do not depend on each other, so they can run in any order, and
 * calling one again replaces the value stored before.
 */
public final class SearchResultsViewModel_MembersInjector {
  public static void injectSearchService(SearchResultsViewModel instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  /**
   * Takes the general BaseViewModelFactory type, so any subclass instance passed in is stored as
   * is.
   */
  public static void injectViewModelFactory(SearchResultsViewModel instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSession(SearchResultsViewModel instance, Session session) {
    instance.session = session;
  }

  /**
   * Stores the caller's Locale object itself, so the view model formats with whatever locale was
   * current when this ran.
   */
  public static void injectLocale(SearchResultsViewModel instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectBigBrother(SearchResultsViewModel instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectLogger(SearchResultsViewModel instance, LoggerService logger) {
    instance.logger = logger;
  }

  public static void injectConfigService(SearchResultsViewModel instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectAirportTransferManager(SearchResultsViewModel instance,
      AirportTransferManager airportTransferManager) {
    instance.airportTransferManager = airportTransferManager;
  }

  public static void injectPassengerRepository(SearchResultsViewModel instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectRecentSearchLocalRoomSource(SearchResultsViewModel instance,
      RecentSearchLocalRoomSource recentSearchLocalRoomSource) {
    instance.recentSearchLocalRoomSource = recentSearchLocalRoomSource;
  }
}
