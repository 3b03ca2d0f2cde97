/*
 * Static setters that assign the locale, Session and EventsAware into a DiscountCardsFragment's
 * package-visible fields, each writing its argument directly with no null check.
 */
package com.ellaro.rosie.discountcards;

import com.ellaro.Session;
import com.ellaro.rosie.service.EventsAware;

import java.util.Locale;

public final class DiscountCardsFragment_MembersInjector  {
  public static void injectLocale(DiscountCardsFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectMSession(DiscountCardsFragment instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMEventsAware(DiscountCardsFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
