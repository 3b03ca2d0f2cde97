/*
 * Assigns the injected ConfigService directly to a FareTypeItem's field.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.data.config.ConfigService;

public final class FareTypeItem_MembersInjector {

  public static void injectMConfigService(FareTypeItem instance, ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }

}
