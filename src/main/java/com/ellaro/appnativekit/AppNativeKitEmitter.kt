package com.ellaro.appnativekit

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Bridge module that pushes native events to JS. Constructing it registers it as
 * AppNativeKitModule's shared emitter and as the emitter AdjustIntegration sends deeplinks to.
 */
class AppNativeKitEmitter(reactContext: ReactApplicationContext) : 
    ReactContextBaseJavaModule(reactContext), LifecycleEventListener {

    companion object {
        private const val TAG = "AppNativeKit"
    }

    init {
        Log.d(TAG, "Emitter initialized")
        reactContext.addLifecycleEventListener(this)
        // Register this emitter in the main module and with the Adjust integration
        AppNativeKitModule.emitterInstance = this
        AdjustIntegration.emitterInstance = this
    }

    override fun getName(): String = "AppNativeKitEmitter"

    /**
     * JS calls this when it subscribes. Flushing here delivers deeplinks buffered before any
     * listener existed.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        Log.d(TAG, "Listener added: $eventName")
        // Flush any pending events that were buffered before listener was ready
        AppNativeKitModule.flushPendingEvents()
    }

    fun emitDeferredDeeplink(url: String) {
        Log.d(TAG, "Emitting deferred deeplink: $url")
        sendEvent("adjust_deferred_deeplink", createEventMap(url))
    }

    /**
     * If the JS event module is unavailable, the event is dropped without error.
     */
    private fun sendEvent(eventName: String, params: WritableMap?) {
        Log.d(TAG, "Sending event to JS: $eventName")
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(eventName, params)
    }

    /**
     * The event payload is a map with a single "url" key.
     */
    private fun createEventMap(url: String): WritableMap {
        return Arguments.createMap().apply {
            putString("url", url)
        }
    }

    /**
     * These callbacks are required by LifecycleEventListener and do nothing.
     */
    override fun onHostResume() {}
    override fun onHostPause() {}
    override fun onHostDestroy() {}
}
