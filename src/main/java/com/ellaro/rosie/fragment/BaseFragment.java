/*
 * Abstract base for the app's fragments. It holds services filled in by field injection, adds the
 * host activity's start animation after every activity launch, and sends analytics page views
 * built from a per-screen uuid and a list of contexts. On detach it clears the support library's
 * private child fragment manager through reflection. Subclasses must be injected before they use
 * any of the injected fields.
 */
package com.ellaro.rosie.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.analytics.sp.events.PageViewEventTracker;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.util.NetworkUtil;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import com.typesafe.config.Config;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {
    @Inject
    public EventsAware mEventsAware;

    @Inject
    protected BaseHelloJni jniSupport;
    /**
     * Not injected, so it stays false unless a subclass sets it.
     */
    protected boolean mTestMode;
    @Inject
    protected BaseObscuredSharedPreferences sharedPreferences;
    @Inject
    protected SharedPreferenceService sharedPreferencesService;
    @Inject
    protected AnalyticsUtil analyticsUtil;
    @Inject
    public DefaultEventBus eventBus;
    @Inject
    public Config mConfig;

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        // The host must be a BaseActivity, or the cast throws ClassCastException. The animation
        // call comes after the launch has been requested.
        super.startActivity(intent, options);
        ((BaseActivity) getActivity()).appendStartActivityAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        ((BaseActivity) getActivity()).appendStartActivityAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ((BaseActivity) getActivity()).appendStartActivityAnimation();
    }

    /**
     * Relies on analyticsUtil having been injected; before injection this throws
     * NullPointerException.
     */
    public com.snowplowanalytics.snowplow.payload.SelfDescribingJson getUserContext() {
        return analyticsUtil.getUserContext();
    }

    /**
     * Sends one page view of the screen for the given sub-session, with the given contexts.
     */
    protected void pageViewEvent(String uuid, String screenName, List<SelfDescribingJson> contexts) {
        // A new tracker is made for each call, keyed by the given uuid, so no tracker state is
        // shared between page views.
        PageViewEventTracker tracker = new PageViewEventTracker(uuid);
        tracker.setScreenName(screenName);
        tracker.setData(contexts).send();
    }

    /**
     * A back press is sent as a page view of the screen it returns to; the contexts name the
     * screen that was left.
     */
    protected void onBackPressSPEvent(String uuid, String screenName, List<SelfDescribingJson> contexts) {
        pageViewEvent(uuid, screenName, contexts);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //Clear the private child fragment manager through reflection after detaching
        try {
            // If the Fragment class has no field with this name, NoSuchFieldException is caught
            // and detaching goes on as normal.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            //ignore
        }
    }

    /**
     * A fragment that is not added reports a connection, since getActivity() may be null then.
     * Callers never see a false result from a detached fragment.
     */
    public boolean checkInternet() {
        if (isAdded()) {
            return NetworkUtil.hasInternetConnection(getActivity());
        } else {
            return true;
        }
    }
}
