/*
 * Native code reports a notification permission status by calling sendPermissionStatusChanged with
 * an int. That method wraps the int in a map and hands it to sendEvent, which emits through
 * RCTDeviceEventEmitter under the PermissionStatusChanged event name. addListener and
 * removeListeners do nothing and exist only for the JS emitter contract.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Emits notification permission status changes to JS.
 */
@ReactModule(name = RNNotificationPermissionsEventEmitter.NAME)
class RNNotificationPermissionsEventEmitter(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return NAME
    }

    /**
     * Emits only while a React instance is active. Events sent before JS starts or after it is
     * torn down are dropped rather than queued.
     */
    fun sendEvent(eventName: String, params: WritableMap?) {
        if (reactContext.hasActiveReactInstance()) {
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
        }
    }

    /**
     * Sends no range check on status: a status of 3 reaches JS as {"permissionStatus": 3}, and any
     * other int passes through unchanged.
     */
    fun sendPermissionStatusChanged(status: Int) {
        val params = Arguments.createMap().also { it.putInt("permissionStatus", status) }
        sendEvent(PermissionStatusChanged, params)
    }

    /**
     * Required by the RN NativeEventEmitter
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    /**
     * Required by the RN NativeEventEmitter
     */
    @ReactMethod
    fun removeListeners(count: Int?) {
    }

    /**
     * PermissionStatusChanged is the literal event name JS must subscribe to. Renaming it breaks
     * listeners on the JS side.
     */
    companion object {
        const val NAME = "RNNotificationPermissionsEventEmitter"
        const val PermissionStatusChanged = "PermissionStatusChanged"
    }
}
