/*
 * Supplies the objects behind the InstantModule_* factories. provideLibrarySession wraps the given
 * PersistentData in a new EllaRoLibrarySession, and the events, activity-util and analytics-util
 * providers each build a new instance per call, so callers never share one.
 */
package com.ellaro.rosie.module;

import com.ellaro.BaseSession;
import com.ellaro.EllaRoLibrarySession;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.EventsAwareLibraryImpl;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.BaseActivityUtil;
import com.ellaro.rosie.util.BaseAnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.util.InstantActivityUtil;
import com.ellaro.rosie.util.InstantAnalyticsUtil;

public class InstantModule {

    public BaseSession provideLibrarySession(PersistentData persistentData) {
        return new EllaRoLibrarySession(persistentData);
    }

    public EventsAware provideLibraryEventsAware() {
        return new EventsAwareLibraryImpl(null);
    }

    /**
     * Package-private like provideBaseJniSupport; both return null, and their factories pass it on
     * without the null check the other factories apply.
     */
    BaseObscuredSharedPreferences provideBaseObscureSharedPref() {
        return null;
    }

    BaseHelloJni provideBaseJniSupport() {
        return null;
    }

    public BaseActivityUtil provideActivityUtil() {
        return new InstantActivityUtil();
    }

    public BaseAnalyticsUtil provideAnalyticsUtil() {
        return new InstantAnalyticsUtil();
    }

    public SharedPreferenceService provideSharedPreferenceService() {
        return null;
    }
}
