/*
 * Sends a compare/sort structured event with the label and context kept in the base class. The
 * protected constructor passes null for both base arguments.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.SPTrackerBase;

public class SPSortEventTracker extends SPTrackerBase {

    @Override
    public void send() {
        super.send();
        AnalyticsHelper.sendStructuredEventWithContext(eventData, "compare", "sort", label);
    }

    protected SPSortEventTracker() {
        super(null, (com.ellaro.rosie.analytics.FirebaseHelper) null);
    }
}
