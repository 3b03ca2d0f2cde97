/*
 * Registers a module named RNPushNotification whose setLiveTripNotificationStatus method JS calls
 * with a boolean. The constructor receives the React context and the shared settings screen
 * interceptor.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = RNPushNotification.NAME)
class RNPushNotification(
    val reactContext: ReactApplicationContext,
    private val rnSettingsScreenInterceptor: RNSettingsScreenInterceptor
) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun setLiveTripNotificationStatus(status: Boolean) {

    }

    companion object {
        const val NAME = "RNPushNotification"
    }
}
