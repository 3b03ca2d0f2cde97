/*
 * Static setters that write the session, search web service and config service into the matching
 * package-visible fields of a SplitFareRadioSelection, each replacing the field's current value.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.Session;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.srp.api.SearchWebService;

public final class SplitFareRadioSelection_MembersInjector {
  public static void injectMSession(SplitFareRadioSelection instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectWebService(SplitFareRadioSelection instance,
      SearchWebService webService) {
    instance.webService = webService;
  }

  public static void injectMConfigService(SplitFareRadioSelection instance,
      ConfigService mConfigService) {
    instance.mConfigService = mConfigService;
  }
}
