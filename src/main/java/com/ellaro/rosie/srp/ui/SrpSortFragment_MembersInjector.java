/*
 * Dependency-injection helper that assigns the view model factory, config service and session to
 * the matching fields of an SrpSortFragment, one method per field.
 */
package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.Session;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

public final class SrpSortFragment_MembersInjector {
  public static void injectFactory(SrpSortFragment instance, BaseViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectConfigService(SrpSortFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSession(SrpSortFragment instance, Session session) {
    instance.session = session;
  }
}
