/*
 * Static setters that store a Locale and an analytics object straight into a confirmation dialog's
 * fields, with no checks.
 */
package com.ellaro.rosie.tickets.mticket.ui;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import java.util.Locale;

public final class ActivateTicketConfirmationDialog_MembersInjector {
  public static void injectLocale(ActivateTicketConfirmationDialog instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectBigBrother(ActivateTicketConfirmationDialog instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
