/*
 * Assigns dependencies to SearchMetadataViewModel's public fields, one static method per field.
 * The twelve setters cover every service, preference, session, locale and currency field, while
 * the LiveData and child-model state is left for init to set. None checks for null, so a missing
 * binding only shows when the view model first uses that field, for example sharedPreferences in
 * initSearch or settingsService in startSearch. Each method writes a distinct field, so the order
 * in which they are called does not matter.
 */
package com.ellaro.rosie.srp.viewmodel;

import android.content.SharedPreferences;

import com.ellaro.rosie.Session;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class SearchMetadataViewModel_MembersInjector {
  /**
   * This service backs both the search initiation and the rebate-card lookup in initSearch.
   */
  public static void injectSearchServiceV5(SearchMetadataViewModel instance,
      SearchService searchServiceV5) {
    instance.searchServiceV5 = searchServiceV5;
  }

  public static void injectMEventsAware(SearchMetadataViewModel instance,
      EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectLocale(SearchMetadataViewModel instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectSharedPreferencesService(SearchMetadataViewModel instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectSharedPreferences(SearchMetadataViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSession(SearchMetadataViewModel instance, Session session) {
    instance.session = session;
  }

  public static void injectLoggerService(SearchMetadataViewModel instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectConfigService(SearchMetadataViewModel instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSettingsService(SearchMetadataViewModel instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectBigBrother(SearchMetadataViewModel instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectAirportTransferManager(SearchMetadataViewModel instance,
      AirportTransferManager airportTransferManager) {
    instance.airportTransferManager = airportTransferManager;
  }

  /**
   * The currency's name() value is what the view model sends in the search-initiated event.
   */
  public static void injectCurrency(SearchMetadataViewModel instance, Currency currency) {
    instance.currency = currency;
  }
}
