/*
 * Static setters that each assign one @Inject field of EllaRoSettingsFragment, covering all eight
 * declared in that class. Fields inherited from BaseFragment are not touched here. Each setter
 * writes the value as given, with no checks.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.Session;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import java.util.Locale;

public final class EllaRoSettingsFragment_MembersInjector {
  public static void injectSettingsService(
      EllaRoSettingsFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectMSession(EllaRoSettingsFragment instance, Session mSession) {
    instance.mSession = mSession;
  }

  /**
   * This locale is passed to the settings adapter and to each analytics model the fragment builds.
   */
  public static void injectLocale(EllaRoSettingsFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectNotificationService(EllaRoSettingsFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectMConfigService(EllaRoSettingsFragment instance,
      ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }

  /**
   * During sign-out the repository's cached tickets are passed to companionService to unsubscribe
   * live journeys before they are removed.
   */
  public static void injectTicketsRepository(EllaRoSettingsFragment instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  /**
   * Decides whether the version line carries the dev-mode suffix.
   */
  public static void injectFirebaseHelper(EllaRoSettingsFragment instance,
      FirebaseHelper firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }

  public static void injectCompanionService(EllaRoSettingsFragment instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }
}
