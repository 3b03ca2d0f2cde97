/*
 * Static helpers that each assign one dependency straight into the matching field of a
 * SplashScreenActivity: the session, the tickets and suggestor repositories, the config, growth
 * and companion services, encrypted preferences, events, the analytics helper, the activity
 * utility and the URL blacklist. Each helper only performs the assignment, with no null check and
 * no required order between calls, so a field no caller sets keeps its previous value. The fields
 * must be visible from this package, since the helpers write them directly.
 */
package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.deeplink.BlackListUrl;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.GrowthWebService;
import com.ellaro.rosie.suggestor.SuggestorRepository;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.util.ActivityUtil;

public final class SplashScreenActivity_MembersInjector {
  /**
   * Takes the target instance first and the value second, the same shape as every other helper in
   * this class.
   */
  public static void injectMSession(SplashScreenActivity instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectTicketsRepository(SplashScreenActivity instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectGrowthWebService(SplashScreenActivity instance,
      GrowthWebService growthWebService) {
    instance.growthWebService = growthWebService;
  }

  public static void injectSuggestorRepository(SplashScreenActivity instance,
      SuggestorRepository suggestorRepository) {
    instance.suggestorRepository = suggestorRepository;
  }

  public static void injectMConfigService(SplashScreenActivity instance,
      ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }

  public static void injectEncryptedSharedPreferences(SplashScreenActivity instance,
      EncryptedSharedPreferenceService encryptedSharedPreferences) {
    instance.encryptedSharedPreferences = encryptedSharedPreferences;
  }

  public static void injectMEventsAware(SplashScreenActivity instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectFirebaseHelper(SplashScreenActivity instance,
      FirebaseHelper firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }

  public static void injectActivityUtil(SplashScreenActivity instance, ActivityUtil activityUtil) {
    instance.activityUtil = activityUtil;
  }

  public static void injectCompanionService(SplashScreenActivity instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectBlackListUrl(SplashScreenActivity instance, BlackListUrl blackListUrl) {
    instance.blackListUrl = blackListUrl;
  }
}
