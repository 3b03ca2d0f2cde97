package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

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
public final class SearchBaseActivity_MembersInjector {
  public static void injectMLocale(SearchBaseActivity instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectFactory(SearchBaseActivity instance, BaseViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectPrefService(SearchBaseActivity instance,
      SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  public static void injectBigBrother(SearchBaseActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectEventsAware(SearchBaseActivity instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectConfigService(SearchBaseActivity instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectAnalyticsUtil(SearchBaseActivity instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
