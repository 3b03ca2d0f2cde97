package com.ellaro.rosie.app.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity on top of the app's task, so a route can be started from it. Registered once
 * on the Application; it follows activities as they are created and resumed, and forgets one that
 * is destroyed. It holds the activity weakly.
 */
class TopActivityProvider : Application.ActivityLifecycleCallbacks {

    private var topActivity: WeakReference<Activity>? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The last activity created or resumed and not yet destroyed, or null when there is none.
     */
    fun getTopActivity(): Activity? = topActivity?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        topActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        topActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity?.get() === activity) topActivity = null
    }
}
