/*
 * Configures and starts the Adjust SDK and passes deferred deeplinks to the React Native emitter.
 * initialize chooses the sandbox or production environment from isDebug, registers a deferred
 * deeplink listener and then starts the SDK. A non-empty deeplink URL goes straight to
 * emitterInstance when one is set; otherwise it is queued in pendingEvents. flushPendingEvents
 * replays that queue in arrival order once an emitter exists.
 */
package com.ellaro.appnativekit

import android.app.Application
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig

object AdjustIntegration {
    var emitterInstance: AppNativeKitEmitter? = null
    private const val APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    /**
     * This queue is shared between the listener and flushPendingEvents and holds URLs that arrived
     * while no emitter was set.
     */
    private val pendingEvents = mutableListOf<String>()

    private const val TAG = "AdjustIntegration"

    @JvmStatic
    fun initialize(application: Application, isDebug: Boolean = false) {
        Log.d(TAG, "Initializing Adjust SDK")

        val environment = if (isDebug) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        val config = AdjustConfig(application, APP_TOKEN, environment, false)

        config.setOnDeferredDeeplinkResponseListener { uri ->
            uri?.toString()?.let { url ->
                if (url.isNotEmpty()) {
                    Log.d(TAG, "Deferred deeplink received: $url")
                    emitterInstance?.let { emitter ->
                        emitter.emitDeferredDeeplink(url)
                        Log.d(TAG, "Deeplink sent to emitter")
                    } ?: run {
                        pendingEvents.add(url)
                        Log.d(TAG, "Deeplink buffered (${pendingEvents.size} total)")
                    }
                }
            }
            // Returning false tells the Adjust SDK not to open the deeplink itself, leaving
            // delivery to the emitter or the queue.
            false
        }

        // The first-session delay (AdjustConfig.enableFirstSessionDelay, SDK 5.3 on) is not set:
        // the served SDK is 5.0.1, which starts the first session at once.

        Log.d(TAG, "Adjust SDK initialized - environment: $environment")
        Adjust.initSdk(config)
    }

    fun flushPendingEvents() {
        if (pendingEvents.isEmpty()) return

        // When no emitter is set, the queue is left intact for a later call.
        emitterInstance?.let { emitter ->
            Log.d(TAG, "Flushing pending events: ${pendingEvents.size}")
            pendingEvents.forEach { url ->
                emitter.emitDeferredDeeplink(url)
            }
            // The queue is cleared only after every queued URL has been emitted.
            pendingEvents.clear()
            Log.d(TAG, "Pending events cleared")
        }
    }
}
