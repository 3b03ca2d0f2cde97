package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.sp.events.PageViewEventTracker;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

/**
 * Common base of the event groups in com.ellaro.rosie.event: holds the context and the Firebase
 * helper their handlers report through, and sends their page views. Groups built without a helper
 * leave it null.
 */
public abstract class BaseEventAware {

    protected Context context;

    protected FirebaseHelper firebaseHelper;

    public BaseEventAware() {
    }

    public BaseEventAware(FirebaseHelper firebaseHelper) {
        this.firebaseHelper = firebaseHelper;
    }

    /**
     * Sends one page view for the given sub-session, named screenName, with the given contexts.
     */
    protected void pageViewEvent(String uuid, String screenName, List<SelfDescribingJson> contexts) {
        PageViewEventTracker tracker = new PageViewEventTracker(uuid);
        tracker.setScreenName(screenName);
        tracker.setData(contexts);
        tracker.send();
    }
}
