package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The provider field is never assigned here, so get() throws a NullPointerException unless it is
 * set first.
 */
public final class SafetyTabViewModel_Factory implements Factory<SafetyTabViewModel> {
  public Provider<ConfigService> configServiceProvider;

  @Override
  public SafetyTabViewModel get() {
    return newInstance(configServiceProvider.get());
  }

  public static SafetyTabViewModel newInstance(ConfigService configService) {
    return new SafetyTabViewModel(configService);
  }
}
