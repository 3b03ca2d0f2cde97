/*
 * Static setters that write each dependency straight into a BaseLegDetailsFragment field, one
 * method per field. They hold no state and check nothing, so the caller decides when and in what
 * order they run, and a null argument is stored as is.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.srp.api.SearchService;

import java.util.Locale;

public final class BaseLegDetailsFragment_MembersInjector {
  public static void injectCurrency(BaseLegDetailsFragment instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectLogger(BaseLegDetailsFragment instance, LoggerService logger) {
    instance.logger = logger;
  }

  public static void injectMConfigService(BaseLegDetailsFragment instance, ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }

  public static void injectSearchService(BaseLegDetailsFragment instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  public static void injectSettingsService(BaseLegDetailsFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  /**
   * The locale set here is the one LegDetailsFragment passes into its screen and booking events.
   */
  public static void injectMLocale(BaseLegDetailsFragment instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }
}
