/*
 * Static setters that assign an MTicketFragment's view model factory, locale and analytics object
 * directly to its fields. The methods are independent, so they can run in any order.
 */
package com.ellaro.rosie.tickets.mticket.ui.ticket;

import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class MTicketFragment_MembersInjector {
  public static void injectViewModelFactory(MTicketFragment instance,
      MTicketsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocale(MTicketFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectBigBrother(MTicketFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
