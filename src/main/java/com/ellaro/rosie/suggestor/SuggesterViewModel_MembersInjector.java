/*
 * Writes SuggesterViewModel's two field dependencies. The factory calls both right after the
 * constructor, which takes only the repository.
 */
package com.ellaro.rosie.suggestor;

import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;

public final class SuggesterViewModel_MembersInjector {
  public static void injectEventsAware(SuggesterViewModel instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectSettingsService(SuggesterViewModel instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
