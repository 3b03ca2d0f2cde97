/*
 * Static setters that each assign one of BaseFragment's injected fields directly. The setters are
 * static and write the fields directly, so they must be in the same package as BaseFragment, whose
 * fields are protected or public. Five fields are covered; eventBus and mConfig are not assigned
 * by this class.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;

public final class BaseFragment_MembersInjector {
  /**
   * Assigns the value as given, so a null argument leaves the field null.
   */
  public static void injectSharedPreferences(
      BaseFragment instance, BaseObscuredSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectJniSupport(BaseFragment instance, BaseHelloJni jniSupport) {
    instance.jniSupport = jniSupport;
  }

  public static void injectSharedPreferencesService(
      BaseFragment instance, SharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectAnalyticsUtil(BaseFragment instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectMEventsAware(BaseFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
