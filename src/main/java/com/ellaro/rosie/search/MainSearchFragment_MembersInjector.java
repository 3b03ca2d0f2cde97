/*
 * Sets the dependencies a MainSearchFragment needs, one static method per field, by plain
 * assignment to the fragment's fields. No method checks its argument, so a null is stored as
 * given. Each method writes a different field, so call order does not matter, but a field stays
 * unset until its matching method runs.
 */
package com.ellaro.rosie.search;

import android.content.Context;

import com.ellaro.Session;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SettingsService;

import java.util.Locale;

public final class MainSearchFragment_MembersInjector {
  public static void injectContext(MainSearchFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsService(MainSearchFragment instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectMSession(MainSearchFragment instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMLocale(MainSearchFragment instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectEventBus(MainSearchFragment instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectConfigService(MainSearchFragment instance, ConfigService configService) {
    instance.configService = configService;
  }
}
