/*
 * A GoTracker that discards every screen name and event map it is given.
 */
package com.ellaro.rosie.analytics;

import java.util.Map;

public class EmptyTracker implements GoTracker {
    @Override
    public void setScreenName(String screenName) {

    }

    @Override
    public void send(Map<String, String> build) {

    }
}
