package com.ellaro.rosie.rebateCards;

import com.ellaro.Session;

import java.util.Locale;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RebateSelectionFragment_MembersInjector {
  public static void injectMSession(RebateSelectionFragment instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMLocale(RebateSelectionFragment instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }
}
