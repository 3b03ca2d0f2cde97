/*
 * Builds a safety tab view model from a config service provider. get() reads the provider once per
 * call and passes the value to newInstance(), which calls the constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The provider is passed to the constructor (or create()) and used by get().
 */
public final class SafetyTabViewModel_Factory implements Factory<SafetyTabViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  public SafetyTabViewModel_Factory(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public SafetyTabViewModel get() {
    return newInstance(configServiceProvider.get());
  }

  public static SafetyTabViewModel_Factory create(Provider<ConfigService> configServiceProvider) {
    return new SafetyTabViewModel_Factory(configServiceProvider);
  }

  /**
   * Static, so a config service can be passed in directly, without wrapping it in a provider.
   */
  public static SafetyTabViewModel newInstance(ConfigService configService) {
    return new SafetyTabViewModel(configService);
  }
}
