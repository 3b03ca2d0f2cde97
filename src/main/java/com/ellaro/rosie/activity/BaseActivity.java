package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.typesafe.config.Config;

import javax.inject.Inject;

/**
 * Base of the older app screens: the library base activity (layout, action bar, event bus,
 * animations) plus the app services their injectors fill in.
 */
public abstract class BaseActivity extends BaseLibraryActivity {
    @Inject
    public SettingsService settingsService;
    @Inject
    public HelloJni jniSupport;
    @Inject
    public Session mSession;
    @Inject
    public EventsAware mEventsAware;
    @Inject
    public SharedPreferenceService sharedPreferences;
    @Inject
    public ConfigService mConfigService;
    @Inject
    public Config mConfig;
    @Inject
    public AnalyticsUtil analyticsUtil;

    public EventsAware getEventsAware() {
        return mEventsAware;
    }

    /**
     * The signed-in user's tracking context, in the tracker form the tracking models hold; null
     * when no user is signed in.
     */
    public com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson getUserContext() {
        return AnalyticsUtil.toTrackerContext(analyticsUtil.getUserContext());
    }

    public void appendStartActivityAnimation() {
        appendStartActivityAnimation(this);
    }
}
