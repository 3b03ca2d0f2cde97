/*
 * A single static setter that stores a ConfigService in a StickyBookButton's field, replacing any
 * earlier value.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.data.config.ConfigService;

public final class StickyBookButton_MembersInjector {
  public static void injectMConfigService(StickyBookButton instance,
      ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }
}
