/*
 * Starts Firebase for the app and times how long a bundle load takes. initialize starts Firebase
 * only if no FirebaseApp exists yet. It then tags Crashlytics reports with the client id and
 * starts a Performance trace named react_bundle_load. The trace is held in shared object state
 * until stopBundleLoadTrace ends and clears it, so a stop must follow a start. Calling start twice
 * replaces the held trace without stopping the first.
 */
package com.ellaro.appnativekit

import android.app.Application
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object FirebaseIntegration {
    private const val TAG = "FirebaseIntegration"
    private const val BUNDLE_LOAD_TRACE_NAME = "react_bundle_load"
    private var bundleLoadTrace: Trace? = null

    @JvmStatic
    fun initialize(application: Application, clientId: String) {
        Log.d(TAG, "Initializing Firebase SDK")

        try {
            // Initialize Firebase
            if (FirebaseApp.getApps(application).isEmpty()) {
                FirebaseApp.initializeApp(application)
                Log.d(TAG, "Firebase initialized successfully")
            } else {
                Log.d(TAG, "Firebase already initialized")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize Firebase", e)
            // Rethrown after logging, so on failure neither the Crashlytics key nor the trace is
            // set up.
            throw e
        }

        setClientIdForCrashlytics(clientId)
        startBundleLoadTrace()
    }

    @JvmStatic
    fun setClientIdForCrashlytics(clientId: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("client_id", clientId)
        Log.d(TAG, "Set client_id for Crashlytics: $clientId")
    }

    @JvmStatic
    fun startBundleLoadTrace() {
        bundleLoadTrace = FirebasePerformance.getInstance()
            .newTrace(BUNDLE_LOAD_TRACE_NAME)
            .also { trace ->
                trace.start()
                Log.d(TAG, "Started bundle load trace")
            }
    }

    @JvmStatic
    fun stopBundleLoadTrace() {
        if (bundleLoadTrace != null) {
            bundleLoadTrace!!.stop()
            // Clearing the trace makes a second stop only log a warning instead of stopping the
            // same trace again.
            bundleLoadTrace = null
            Log.d(TAG, "Stopped bundle load trace")
        } else {
            Log.w(TAG, "Bundle load trace was not started or already stopped")
        }
    }
}
