/*
 * Static setters that write each dependency straight into the matching field of a
 * SuggesterActivity, so those fields must be visible from this package. Each method only assigns,
 * with no check, so a null argument leaves the field null. Nothing here fixes an order. The
 * activity must already exist, so its own code cannot rely on these fields until the setters have
 * run.
 */
package com.ellaro.rosie.suggestor;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.Session;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.service.EventsAware;

import java.util.Locale;

public final class SuggesterActivity_MembersInjector {
  public static void injectSuggesterViewModel(SuggesterActivity instance,
      SuggesterViewModel suggesterViewModel) {
    instance.suggesterViewModel = suggesterViewModel;
  }

  public static void injectLocale(SuggesterActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectEventsAware(SuggesterActivity instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectSession(SuggesterActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectLocationAwareService(SuggesterActivity instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  public static void injectGpsLocationUtil(SuggesterActivity instance,
      GPSLocationUtil gpsLocationUtil) {
    instance.gpsLocationUtil = gpsLocationUtil;
  }

  public static void injectViewModelFactory(SuggesterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
