/*
 * Sets four fields of a SignUpActivity: bigBrother, locale, viewModelFactory and configService.
 * Each method is a single assignment with no checks, and the order of calls doesn't matter.
 */
package com.ellaro.rosie.profile.account;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class SignUpActivity_MembersInjector {

  public static void injectBigBrother(SignUpActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectLocale(SignUpActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(
      SignUpActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Of the account-screen injectors here, only this one supplies a ConfigService.
   */
  public static void injectConfigService(SignUpActivity instance, ConfigService configService) {
    instance.configService = configService;
  }
}
