/*
 * Builds OmioCookiesJar objects from an Android Context, the environment URL service, the remote
 * config object and the preferences service. The constructor and create() only store the four
 * providers. Nothing is resolved until get(), which fetches one value from each provider and
 * passes them through newInstance to the cookie jar constructor.
 */
package com.ellaro.rosie.data.networking;

import android.content.Context;

import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmioCookiesJar_Factory implements Factory<OmioCookiesJar> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  private final Provider<OmioRemoteConfig> omioRemoteConfigProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public OmioCookiesJar_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.contextProvider = contextProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
    this.omioRemoteConfigProvider = omioRemoteConfigProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public OmioCookiesJar get() {
    // This method caches nothing, so each call returns a new OmioCookiesJar built from newly
    // fetched provider values.
    return newInstance(contextProvider.get(), envURLsServiceProvider.get(), omioRemoteConfigProvider.get(), sharedPreferencesServiceProvider.get());
  }

  public static OmioCookiesJar_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new OmioCookiesJar_Factory(contextProvider, envURLsServiceProvider, omioRemoteConfigProvider, sharedPreferencesServiceProvider);
  }

  /**
   * The cookie jar constructor receives the values in this parameter order: Context, URL service,
   * remote config, preferences.
   */
  public static OmioCookiesJar newInstance(Context context,
      EnvironmentURLsService envURLsService, OmioRemoteConfig omioRemoteConfig,
      SharedPreferencesService sharedPreferencesService) {
    return new OmioCookiesJar(context, envURLsService, omioRemoteConfig, sharedPreferencesService);
  }
}
