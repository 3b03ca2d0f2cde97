/*
 * Sets each collaborator of MainSearchComponentImplementation by writing its package-visible field
 * directly, one static method per field. No method checks for null or for an earlier value, and
 * none calls into the instance, so they can run in any order after construction; all six must have
 * run before checkForRebateCards is used.
 */
package com.ellaro.rosie.search;

import android.content.SharedPreferences;

import com.ellaro.Session;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.srp.api.SearchService;

@SuppressWarnings("ALL")
public final class MainSearchComponentImplementation_MembersInjector {
  public static void injectApiLocale(MainSearchComponentImplementation instance, String apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectSession(MainSearchComponentImplementation instance, Session session) {
    instance.session = session;
  }

  public static void injectCurrency(MainSearchComponentImplementation instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectRebateService(MainSearchComponentImplementation instance, RebateService rebateService) {
    instance.rebateService = rebateService;
  }

  public static void injectSearchServiceV5(MainSearchComponentImplementation instance, SearchService searchServiceV5) {
    instance.searchServiceV5 = searchServiceV5;
  }

  public static void injectSharedPreferences(MainSearchComponentImplementation instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
