/*
 * Assigns the given ConfigService directly to the public field of the given Grid instance.
 */
package com.ellaro.rosie.ui.view.journeydetail;

import com.ellaro.rosie.data.config.ConfigService;

@SuppressWarnings("unchecked")
public final class Grid_MembersInjector {
  public static void injectConfigService(Grid instance, ConfigService configService) {
    instance.configService = configService;
  }
}
