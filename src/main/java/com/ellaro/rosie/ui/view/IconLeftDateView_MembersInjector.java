/*
 * Static setters through which dependency injection assigns IconLeftDateView's three injected
 * fields; they write the fields directly, so those fields must stay visible within this package.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;

public final class IconLeftDateView_MembersInjector {
  public static void injectEventBus(IconLeftDateView instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSettingsService(IconLeftDateView instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectMEventsAware(IconLeftDateView instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
