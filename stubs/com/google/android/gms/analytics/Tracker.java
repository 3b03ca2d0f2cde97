// Stand-in for Google Analytics' Tracker (com.google.android.gms:play-services-analytics: served with these classes only at 8.4.0, whose com.google.android.gms.internal and measurement classes clash with the current Play services; later versions keep them in the unserved play-services-analytics-impl): logs the screen and each hit it is given and sends them nowhere.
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
