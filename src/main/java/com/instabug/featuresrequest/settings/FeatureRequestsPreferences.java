/*
 * Stores the last chosen sort action and the last feature request activity time in a shared
 * preferences file obtained through CoreServiceLocator. getInstance builds the singleton on first
 * use from Instabug's application context and returns null while no context exists. Writes use
 * apply, so they are saved asynchronously. Reads default to 0 when a key is absent.
 */
package com.instabug.featuresrequest.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class FeatureRequestsPreferences {
    public static FeatureRequestsPreferences instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private static final String SHARED_PREFERENCES_NAME = "instabug_feature_requests";
    private static final String CACHED_LAST_SORT_ACTION = "last_sort_by_action";
    private static final String LAST_FEATURE_REQUEST_ACTIVITY = "last_activity";

    public FeatureRequestsPreferences(Context context) {
        preferences = CoreServiceLocator.getInstabugSharedPreferences(context, SHARED_PREFERENCES_NAME);
        // One editor is created here and reused by every setter.
        editor = preferences.edit();
    }

    public static FeatureRequestsPreferences getInstance() {
        if (instance == null) {
            if (Instabug.getApplicationContext() != null) {
                init(Instabug.getApplicationContext());
            }
        }
        return instance;
    }

    public static void init(Context context) {
        // Replaces any existing instance with one bound to the given context.
        instance = new FeatureRequestsPreferences(context);
    }

    public void setLastSortByAction(int actionIndex) {
        editor.putInt(CACHED_LAST_SORT_ACTION, actionIndex);
        editor.apply();
    }

    public void setLastActivity(long lastActivity) {
        editor.putLong(LAST_FEATURE_REQUEST_ACTIVITY, lastActivity);
        editor.apply();
    }

    public long getLastActivity() {
        return preferences.getLong(LAST_FEATURE_REQUEST_ACTIVITY, 0);
    }

    public int getLastSortByAction() {
        return preferences.getInt(CACHED_LAST_SORT_ACTION, 0);
    }
}
