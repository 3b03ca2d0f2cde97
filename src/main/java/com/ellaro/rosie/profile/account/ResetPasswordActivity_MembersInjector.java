/*
 * Fills four fields of a ResetPasswordActivity: mEventsAware, locale, viewModelFactory and
 * analyticsUtil, with one static setter each. The setters only assign, so calling one twice keeps
 * the last value and passing null stores null.
 */
package com.ellaro.rosie.profile.account;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.util.AnalyticsUtil;

import java.util.Locale;

public final class ResetPasswordActivity_MembersInjector {

  public static void injectMEventsAware(ResetPasswordActivity instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectLocale(ResetPasswordActivity instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(ResetPasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsUtil(ResetPasswordActivity instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
