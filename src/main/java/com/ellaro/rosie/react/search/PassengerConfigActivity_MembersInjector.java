/*
 * Static setters that each write one dependency straight into one field of a
 * PassengerConfigActivity instance. No method checks its argument or depends on another having
 * run, so any value passed in, null included, lands in the field as is. Which fields get filled,
 * and when, is left entirely to the caller.
 */
package com.ellaro.rosie.react.search;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class PassengerConfigActivity_MembersInjector {
  public static void injectOAuthTokenProvider(PassengerConfigActivity instance,
      OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  /**
   * Sets the java.util.Locale field; apiLocale below is a separate field of another type and is
   * set on its own.
   */
  public static void injectLocale(PassengerConfigActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectRebateRepository(PassengerConfigActivity instance,
      DiscountCardsRepository rebateRepository) {
    instance.rebateRepository = rebateRepository;
  }

  public static void injectSettingsService(PassengerConfigActivity instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  /**
   * PassengerRepository has no import because it resolves from this same package.
   */
  public static void injectPassengerRepository(PassengerConfigActivity instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  public static void injectConfigService(PassengerConfigActivity instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectApiLocale(PassengerConfigActivity instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  /**
   * Stores the Currency instance as given.
   */
  public static void injectCurrency(PassengerConfigActivity instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectBigBrother(PassengerConfigActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectEnvURLService(PassengerConfigActivity instance,
      EnvironmentURLsService envURLService) {
    instance.envURLService = envURLService;
  }
}
