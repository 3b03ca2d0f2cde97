/*
 * Sets the four dependencies of a DevModeFeatureToggleFragment: the config service, the remote
 * config, a SharedPreferences instance and the Snowplow event cache. injectMembers resolves each
 * stored provider once per call and passes the value to a static setter that assigns the matching
 * field. No base-class injector is called, so this injector sets only these four fields.
 */
package com.ellaro.rosie.devmode;

import android.content.SharedPreferences;

import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventCacheImpl;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevModeFeatureToggleFragment_MembersInjector implements MembersInjector<DevModeFeatureToggleFragment> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<OmioRemoteConfig> omioRemoteConfigProvider;

  /**
   * Typed as plain SharedPreferences. Which preferences this points at depends on the provider
   * handed to the constructor, not on this class.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  /**
   * Typed as the concrete SnowplowEventCacheImpl, so the fragment receives the implementation
   * class rather than an interface.
   */
  private final Provider<SnowplowEventCacheImpl> snowplowEventCacheProvider;

  public DevModeFeatureToggleFragment_MembersInjector(
      Provider<ConfigService> configServiceProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SnowplowEventCacheImpl> snowplowEventCacheProvider) {
    this.configServiceProvider = configServiceProvider;
    this.omioRemoteConfigProvider = omioRemoteConfigProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.snowplowEventCacheProvider = snowplowEventCacheProvider;
  }

  public static MembersInjector<DevModeFeatureToggleFragment> create(
      Provider<ConfigService> configServiceProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SnowplowEventCacheImpl> snowplowEventCacheProvider) {
    return new DevModeFeatureToggleFragment_MembersInjector(configServiceProvider, omioRemoteConfigProvider, defaultPreferencesProvider, snowplowEventCacheProvider);
  }

  @Override
  public void injectMembers(DevModeFeatureToggleFragment instance) {
    // None of these four assignments depends on another. Each provider is resolved on every call,
    // so injecting twice may hand over different instances if the providers return new objects.
    injectConfigService(instance, configServiceProvider.get());
    injectOmioRemoteConfig(instance, omioRemoteConfigProvider.get());
    injectDefaultPreferences(instance, defaultPreferencesProvider.get());
    injectSnowplowEventCache(instance, snowplowEventCacheProvider.get());
  }

  public static void injectConfigService(DevModeFeatureToggleFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectOmioRemoteConfig(DevModeFeatureToggleFragment instance,
      OmioRemoteConfig omioRemoteConfig) {
    instance.omioRemoteConfig = omioRemoteConfig;
  }

  public static void injectDefaultPreferences(DevModeFeatureToggleFragment instance,
      SharedPreferences defaultPreferences) {
    instance.defaultPreferences = defaultPreferences;
  }

  public static void injectSnowplowEventCache(DevModeFeatureToggleFragment instance,
      SnowplowEventCacheImpl snowplowEventCache) {
    instance.snowplowEventCache = snowplowEventCache;
  }
}
