/*
 * A single static setter that stores a ConfigService in a wheel view's field.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.data.config.ConfigService;

public final class EarlierLaterWheelView_MembersInjector {
  public static void injectMConfigService(EarlierLaterWheelView instance,
      ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }
}
