package com.ellaro.rosie.activity;

import com.ellaro.Session;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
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

    public EventsAware getEventsAware() {
        return mEventsAware;
    }

    public void appendStartActivityAnimation() {
        appendStartActivityAnimation(this);
    }
}
