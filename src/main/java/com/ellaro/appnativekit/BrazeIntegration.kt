/*
 * Sets up the Braze SDK for an Application in one call. It builds a config with automatic push
 * deep-link handling, a session timeout of 30 and location collection, configures Braze with it,
 * then registers Braze's activity lifecycle listener so the SDK is told of each activity's
 * lifecycle.
 */
package com.ellaro.appnativekit

import android.app.Application
import android.util.Log
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger

object BrazeIntegration {
    private const val TAG = "BrazeIntegration"

    @JvmStatic
    fun initialize(application: Application) {
        Log.d(TAG, "Initializing Braze SDK")

        // Configure Braze
        BrazeConfig.Builder()
            .setHandlePushDeepLinksAutomatically(true)
            .setSessionTimeout(30)
            .setIsLocationCollectionEnabled(true)
            .build()
            .let { config ->
                BrazeLogger.logLevel = Log.VERBOSE
                Braze.configure(application, config)
                Log.d(TAG, "Braze SDK configured successfully")
            }

        // Register Braze lifecycle callbacks
        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener()
        )
        Log.d(TAG, "Braze activity lifecycle callbacks registered")
    }
}
