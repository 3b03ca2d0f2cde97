// Stand-in for Google Analytics' Tracker (com.google.android.gms:play-services-analytics, not served): logs the screen and each hit it is given and sends them nowhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("GoogleAnalytics", "screen " + screenName + " hit " + hit);
    }
}
