/*
 * Static helpers that set each injectable field of a PositionLookupService directly, one value per
 * call; they work only because those fields are package-private.
 */
package com.ellaro.rosie.service;

import com.ellaro.Session;
import com.ellaro.rosie.wsclient.ws.LookupWebService;

public final class PositionLookupService_MembersInjector {
  public static void injectWebService(
      PositionLookupService instance, LookupWebService webService) {
    instance.webService = webService;
  }

  public static void injectApiLocale(PositionLookupService instance, String apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectMSession(PositionLookupService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
