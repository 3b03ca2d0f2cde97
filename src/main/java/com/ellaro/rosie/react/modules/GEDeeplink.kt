/*
 * Gives JS the app's launch deep link as a map with "url" and "deferred" keys. A deferred link
 * held in global state takes priority over the one stored in shared preferences.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.data.util.GlobalState
import com.ellaro.rosie.data.util.SharedPreferencesService

class GEDeeplink(
    reactContext: ReactApplicationContext,
    val prefService: SharedPreferencesService,
    val globalState: GlobalState,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }
    @ReactMethod
    fun getInitialURL(promise: Promise){
        val params: WritableMap = Arguments.createMap()
        // When a deferred link is set, it wins and "deferred" is true. Otherwise the stored
        // "app-launch-deeplink" value is passed on as-is with "deferred" false.
        if(globalState.deferredDeepLink != null) {
            params.putString("url", globalState.deferredDeepLink)
            params.putBoolean("deferred", true)
        } else {
            params.putString("url", prefService.getPreferenceString("app-launch-deeplink"))
            params.putBoolean("deferred", false)
        }
        // The promise is always resolved and never rejected, so JS must check "url" itself.
        promise.resolve(params)
    }
    companion object {
        const val NAME = "GEDeeplink"
    }
}
