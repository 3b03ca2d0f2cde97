// Stand-in for the Forter fraud-prevention SDK (com.forter.mobile:fortersdk, a private repository, not served): logs the actions and account it is given and sends nothing.
package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.TrackType;

public class ForterSDK {

    private static final String TAG = "Forter";
    private static final ForterSDK INSTANCE = new ForterSDK();

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            };

    public static ForterSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String siteId, String deviceUid) {
        Log.i(TAG, "init site " + siteId + " device " + deviceUid);
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    public void trackAction(TrackType type) {
        Log.i(TAG, "trackAction " + type);
    }

    public void setAccountUID(ForterAccountIDType type, String accountUid) {
        Log.i(TAG, "setAccountUID " + type + " " + accountUid);
    }
}
