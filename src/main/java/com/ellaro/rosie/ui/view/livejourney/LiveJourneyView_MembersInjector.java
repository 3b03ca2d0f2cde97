/*
 * Sets dependencies on a LiveJourneyView by writing straight into its fields, one static method
 * per dependency. Each method assigns one distinct field and does no checks, so the methods can be
 * called in any order, and a null argument simply leaves that field null.
 */
package com.ellaro.rosie.ui.view.livejourney;

import android.content.SharedPreferences;

import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.util.ActivityUtil;

public final class LiveJourneyView_MembersInjector {
  /**
   * The instance argument must be non-null because the assignment dereferences it, and a later
   * call overwrites any earlier value.
   */
  public static void injectActivityUtil(LiveJourneyView instance, ActivityUtil activityUtil) {
    instance.activityUtil = activityUtil;
  }

  public static void injectConfigService(LiveJourneyView instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectMEventsAware(LiveJourneyView instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectEncryptedSharedPreferenceService(LiveJourneyView instance,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
    instance.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
  }

  public static void injectSharedPreferences(LiveJourneyView instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
