/*
 * Dagger factory for SettingsService, which takes a SharedPreferencesService and a BaseHelloJni.
 * get fetches one value from each provider and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers.
 */
package com.ellaro.rosie.data.util;

import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsService_Factory implements Factory<SettingsService> {
  private final Provider<SharedPreferencesService> prefServiceProvider;

  private final Provider<BaseHelloJni> jniSupportProvider;

  public SettingsService_Factory(Provider<SharedPreferencesService> prefServiceProvider,
      Provider<BaseHelloJni> jniSupportProvider) {
    this.prefServiceProvider = prefServiceProvider;
    this.jniSupportProvider = jniSupportProvider;
  }

  @Override
  public SettingsService get() {
    // The preferences service is fetched first, then the BaseHelloJni. Whichever implementation
    // the provider supplies is used, so native loading happens only if that implementation does
    // it.
    return newInstance(prefServiceProvider.get(), jniSupportProvider.get());
  }

  public static SettingsService_Factory create(
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<BaseHelloJni> jniSupportProvider) {
    return new SettingsService_Factory(prefServiceProvider, jniSupportProvider);
  }

  public static SettingsService newInstance(SharedPreferencesService prefService,
      BaseHelloJni jniSupport) {
    return new SettingsService(prefService, jniSupport);
  }
}
