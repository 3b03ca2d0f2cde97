/*
 * Builds WebViewCookieHelper from the remote config object and the preferences service, the same
 * two inputs OmioCookiesJar_Factory takes alongside its Context and URL service. create() and the
 * constructor store the two providers. get() resolves both and calls newInstance, which passes
 * config first and preferences second to the helper constructor.
 */
package com.ellaro.rosie.data.networking;

import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.util.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewCookieHelper_Factory implements Factory<WebViewCookieHelper> {
  private final Provider<OmioRemoteConfig> omioRemoteConfigProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public WebViewCookieHelper_Factory(Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.omioRemoteConfigProvider = omioRemoteConfigProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public WebViewCookieHelper get() {
    // Nothing is cached, so each call resolves both providers and builds a new helper.
    return newInstance(omioRemoteConfigProvider.get(), sharedPreferencesServiceProvider.get());
  }

  public static WebViewCookieHelper_Factory create(
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new WebViewCookieHelper_Factory(omioRemoteConfigProvider, sharedPreferencesServiceProvider);
  }

  public static WebViewCookieHelper newInstance(OmioRemoteConfig omioRemoteConfig,
      SharedPreferencesService sharedPreferencesService) {
    return new WebViewCookieHelper(omioRemoteConfig, sharedPreferencesService);
  }
}
