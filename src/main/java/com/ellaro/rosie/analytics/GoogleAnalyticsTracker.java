/*
 * Adapts GoTracker to a Google Analytics Tracker by passing each screen name and event map
 * straight through to the wrapped tracker. The tracker is set once in the constructor and never
 * replaced.
 */
package com.ellaro.rosie.analytics;

import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class GoogleAnalyticsTracker implements GoTracker {

    final Tracker mTracker;

    public GoogleAnalyticsTracker(Tracker tracker) {
        mTracker = tracker;
    }

    @Override
    public void setScreenName(String screenName) {
        mTracker.setScreenName(screenName);
    }

    @Override
    public void send(Map<String, String> build) {
        mTracker.send(build);
    }

}
