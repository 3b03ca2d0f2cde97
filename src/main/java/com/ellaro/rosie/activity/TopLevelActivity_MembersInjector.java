/*
 * Two static helpers that write a Locale and an ActivityUtil directly into a TopLevelActivity's
 * fields.
 */
package com.ellaro.rosie.activity;

import com.ellaro.rosie.util.ActivityUtil;

import java.util.Locale;

public final class TopLevelActivity_MembersInjector {
  public static void injectMLocale(TopLevelActivity instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectActivityUtil(TopLevelActivity instance, ActivityUtil activityUtil) {
    instance.activityUtil = activityUtil;
  }
}
