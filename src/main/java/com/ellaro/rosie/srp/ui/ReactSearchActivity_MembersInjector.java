package com.ellaro.rosie.srp.ui;

import android.content.SharedPreferences;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactSearchActivity_MembersInjector {
  public static void injectLocale(ReactSearchActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectApiLocale(ReactSearchActivity instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectCurrency(ReactSearchActivity instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectConfigService(ReactSearchActivity instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSharedPreferences(ReactSearchActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectOmioCookiesJar(ReactSearchActivity instance,
      OmioCookiesJar omioCookiesJar) {
    instance.omioCookiesJar = omioCookiesJar;
  }

  public static void injectPreferenceService(ReactSearchActivity instance,
      SharedPreferencesService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectEventsAware(ReactSearchActivity instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectBigBrother(ReactSearchActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectRebateService(ReactSearchActivity instance,
      DiscountCardsRepository rebateService) {
    instance.rebateService = rebateService;
  }
}
