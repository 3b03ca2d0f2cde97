/*
 * Static setters that assign each dependency straight into the package-visible fields of
 * MyFirebaseMessagingService. They do no null checks, so whatever is passed, null included, is
 * stored as it is and replaces any earlier value.
 */
package com.ellaro.rosie;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.data.service.LocationAwareService;

public final class MyFirebaseMessagingService_MembersInjector {
  public static void injectEventsAware(MyFirebaseMessagingService instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectLocationAwareService(MyFirebaseMessagingService instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  public static void injectEncryptedSharedPreferenceService(
      MyFirebaseMessagingService instance,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    instance.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
  }
}
