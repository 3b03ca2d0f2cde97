/*
 * Injects four dependencies into a SignInSheet by plain field assignment: a Locale, an
 * EncryptedSharedPreferenceService, a SignInViewModel and a BigBrother, with no null checks.
 */
package com.ellaro.rosie.profile.account;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class SignInSheet_MembersInjector {

  public static void injectLocale(SignInSheet instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectEncryptedSharedPreferencesService(SignInSheet instance,
      EncryptedSharedPreferenceService encryptedSharedPreferencesService) {
    instance.encryptedSharedPreferencesService = encryptedSharedPreferencesService;
  }

  /**
   * The sheet receives a ready SignInViewModel instance here, not a ViewModelProvider.Factory as
   * the sign-in activities do.
   */
  public static void injectSignInViewModel(SignInSheet instance,
      SignInViewModel signInViewModel) {
    instance.signInViewModel = signInViewModel;
  }

  public static void injectBigBrother(SignInSheet instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
