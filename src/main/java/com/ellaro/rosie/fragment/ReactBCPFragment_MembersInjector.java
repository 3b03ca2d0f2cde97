/*
 * Assigns each dependency of a ReactBCPFragment by writing it straight into the matching field,
 * with one static method per field. The methods don't depend on each other and can run in any
 * order. Each overwrites whatever its field held, and none checks for null, so a null argument
 * leaves that field null.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.navigation.Navigator;

import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class ReactBCPFragment_MembersInjector {

  public static void injectBigBrother(ReactBCPFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectLocale(ReactBCPFragment instance, Locale locale) {
    instance.locale = locale;
  }

  /**
   * The field is named reactNativeHost but receives an OmioReactHost.
   */
  public static void injectReactNativeHost(ReactBCPFragment instance, OmioReactHost omioReactHost) {
    instance.reactNativeHost = omioReactHost;
  }

  public static void injectCookieJar(ReactBCPFragment instance, OmioCookiesJar cookieJar) {
    instance.cookieJar = cookieJar;
  }

  public static void injectSettingsService(
      ReactBCPFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectNavigator(ReactBCPFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
