/*
 * Dependency-injection helper that assigns the view model factory and config service to the
 * matching fields of an SrpFiltersFragment.
 */
package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

public final class SrpFiltersFragment_MembersInjector {
  public static void injectViewModelFactory(SrpFiltersFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigService(SrpFiltersFragment instance, ConfigService configService) {
    instance.configService = configService;
  }
}
