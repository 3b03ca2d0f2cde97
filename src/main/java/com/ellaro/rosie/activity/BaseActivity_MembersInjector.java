package com.ellaro.rosie.activity;

import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.typesafe.config.Config;

import javax.inject.Provider;

/**
 * Writes BaseActivity's injected fields for the injectors of its subclasses.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectSharedPreferences(BaseActivity instance,
      Provider<SharedPreferenceService> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectMConfigService(BaseActivity instance,
      Provider<ConfigService> mConfigServiceProvider) {
    instance.mConfigService = mConfigServiceProvider.get();
  }

  public static void injectMConfig(BaseActivity instance, Provider<Config> mConfigProvider) {
    instance.mConfig = mConfigProvider.get();
  }
}
