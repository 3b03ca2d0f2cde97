/*
 * Static setters that each assign one injected dependency to a SplashLogoAnimationView. They write
 * the package-private @Inject fields directly, which is why they sit in the same package. Each
 * call stores its argument without any check, so the view's field holds whatever was passed, null
 * included.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.Session;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SharedPreferenceService;

public final class SplashLogoAnimationView_MembersInjector {

  public static void injectEventBus(SplashLogoAnimationView instance, DefaultEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(
          SplashLogoAnimationView instance, SharedPreferenceService sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectMSession(SplashLogoAnimationView instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectConfigService(
          SplashLogoAnimationView instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectFirebaseHelper(
          SplashLogoAnimationView instance, FirebaseHelper firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }
}
