/*
 * Assigns the event bus, events-aware helper, locale and config service onto a MainSearchComponent
 * by direct field writes within the same package. Each setter replaces its field without checks,
 * in no fixed order.
 */
package com.ellaro.rosie.search;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;

import java.util.Locale;

@SuppressWarnings("ALL")
public final class MainSearchComponent_MembersInjector {
  public static void injectEventBus(MainSearchComponent instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMEventsAware(MainSearchComponent instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectLocale(MainSearchComponent instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectConfigService(MainSearchComponent instance, ConfigService configService) {
    instance.configService = configService;
  }
}
