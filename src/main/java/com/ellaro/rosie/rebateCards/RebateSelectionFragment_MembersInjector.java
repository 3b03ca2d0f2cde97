/*
 * Static setters that put the session, locale and event tracker into the fragment, one setter per
 * injected member; they assign the fields directly, so those fields must stay visible within the
 * package.
 */
package com.ellaro.rosie.rebateCards;

import com.ellaro.Session;
import com.ellaro.rosie.service.EventsAware;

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

  public static void injectMEventsAware(RebateSelectionFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
