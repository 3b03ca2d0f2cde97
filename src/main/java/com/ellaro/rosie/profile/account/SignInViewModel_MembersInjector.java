/*
 * Assigns SignInViewModel's five collaborators (the OAuth and user-profile web services, encrypted
 * preferences, event reporting and locale), one static method per field. Each method writes its
 * field directly with no checks. Calls may therefore come in any order, a later call replaces an
 * earlier value, and a null argument is stored as is.
 */
package com.ellaro.rosie.profile.account;

import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import java.util.Locale;

public final class SignInViewModel_MembersInjector {
  public static void injectOAuthServiceProvider(SignInViewModel instance,
      OAuthService oAuthServiceProvider) {
    instance.oAuthServiceProvider = oAuthServiceProvider;
  }

  public static void injectMUserProfileWebService(SignInViewModel instance,
      UserProfileWebService mUserProfileWebService) {
    instance.mUserProfileWebService = mUserProfileWebService;
  }

  public static void injectPreferences(SignInViewModel instance,
      EncryptedSharedPreferenceService preferences) {
    instance.preferences = preferences;
  }

  public static void injectEventsAware(SignInViewModel instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectLocale(SignInViewModel instance, Locale locale) {
    instance.locale = locale;
  }
}
