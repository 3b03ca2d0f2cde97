/*
 * Writes a BigBrother, a Locale and a ViewModelProvider.Factory into the matching fields of a
 * ChooseNewPasswordActivity. Each static method sets one field and can be called in any order, and
 * a later call replaces the earlier value.
 */
package com.ellaro.rosie.profile.account;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class ChooseNewPasswordActivity_MembersInjector {

  public static void injectBigBrother(ChooseNewPasswordActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectLocale(ChooseNewPasswordActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(
      ChooseNewPasswordActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
