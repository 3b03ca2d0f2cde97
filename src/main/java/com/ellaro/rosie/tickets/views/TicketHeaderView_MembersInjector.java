/*
 * Sets the injected Locale on a TicketHeaderView through direct field assignment.
 */
package com.ellaro.rosie.tickets.views;

import java.util.Locale;

public final class TicketHeaderView_MembersInjector {
    public static void injectLocale(TicketHeaderView instance, Locale locale) {
        instance.locale = locale;
    }
}
