/*
 * Keeps an activity through a weak reference so holding it does not keep it alive, and returns it
 * only while it is reachable, not finishing and not destroyed; in every other case getActivity
 * gives null.
 */
package com.instabug.library.instacapture;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class WeakActivityHolder {
    public WeakReference<Activity> activityRef;

    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        }

        final Activity activity = activityRef.get();
        if (!isActivityAlive(activity)) {
            return null;
        }

        return activity;
    }

    public void setActivity(final Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final boolean isActivityAlive(final Activity activity) {
        if (activity == null) {
            return false;
        }

        return !activity.isFinishing() && !activity.isDestroyed();
    }

}
