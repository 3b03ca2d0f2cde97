/*
 * Optional activity lifecycle hooks for dispatchers; all three do nothing by default.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.app.Activity

interface LifecycleAwareDispatcher {

    fun onCreate(activity: Activity) {
    }

    fun onResume() {
    }

    fun onPause() {
    }

}
