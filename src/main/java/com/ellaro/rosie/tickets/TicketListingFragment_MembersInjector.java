/*
 * Fills a TicketListingFragment's dependencies one field at a time, with each static method
 * writing its argument directly into the matching field of the given instance. Those fields must
 * therefore be non-private and visible from this package. The fragment can rely on them only after
 * these methods have run.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.util.ActivityUtil;

import java.util.Locale;

public final class TicketListingFragment_MembersInjector  {

    public static void injectMLocale(TicketListingFragment instance,
            Locale mLocale) {
        instance.mLocale = mLocale;
    }

    public static void injectActivityUtil(TicketListingFragment instance,
            ActivityUtil activityUtil) {
        instance.activityUtil = activityUtil;
    }

    public static void injectTicketsViewModelFactory(TicketListingFragment instance,
            TicketsViewModelFactory ticketsViewModelFactory) {
        instance.ticketsViewModelFactory = ticketsViewModelFactory;
    }

    public static void injectFirebaseHelper(TicketListingFragment instance,
            FirebaseHelper firebaseHelper) {
        instance.firebaseHelper = firebaseHelper;
    }
}
