/*
 * Contract for setting the current screen name and sending an event as a field map.
 */
package com.ellaro.rosie.analytics;

import java.util.Map;

public interface GoTracker {
    void setScreenName(String screenName);

    void send(Map<String, String> build);
}
