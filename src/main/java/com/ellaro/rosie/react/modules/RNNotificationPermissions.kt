package com.ellaro.rosie.react.modules

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.PermissionListener

@ReactModule(name = RNNotificationPermissions.NAME)
class RNNotificationPermissions(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), PermissionListener {

    /**
     * Numeric codes sent to JS under "permissionStatus"; JS compares against these numbers, so
     * they must not be renumbered.
     */
    private enum class PermissionStatus(val value: Int) {
        NotDetermined(0),
        Denied(1),
        Limited(2),
        Authorized(3)
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // This method is required by the RN NativeEventEmitter
    }

    @ReactMethod
    fun removeListeners(count: Int?) {
        // This method is required by the RN NativeEventEmitter
    }

    @ReactMethod
    fun getPermissionsStatus(promise: Promise) {
        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU); older versions always report
        // Authorized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If there is no current activity the result is null, which falls through to the else
            // branch and reports Authorized.
            when (currentActivity?.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                PackageManager.PERMISSION_GRANTED -> promise.resolve(getPermissionStatusValue(PermissionStatus.Authorized.value))
                PackageManager.PERMISSION_DENIED -> {
                    // Return denied if we have not asked for permissions before.
                    // shouldShowRequestPermissionRationale will return false until we have asked the user and he/she has denied the permission
                    if (currentActivity?.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) == true)
                        // Limited here means the user has denied once and a rationale may be
                        // shown.
                        promise.resolve(getPermissionStatusValue(PermissionStatus.Limited.value))
                    else promise.resolve(getPermissionStatusValue(PermissionStatus.Denied.value))
                }
                else -> promise.resolve(getPermissionStatusValue(PermissionStatus.Authorized.value))
            }
        } else {
            promise.resolve(getPermissionStatusValue(PermissionStatus.Authorized.value))
        }
    }

    @ReactMethod
    fun requestNotificationPermission(promise: Promise) {
        // There is the possibility that we have to ask for permissions manually, if that's
        // the case let's keep a ref to the promise so that once the onRequestPermissionsResult callback
        // is fired we are able to resolve it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The promise is kept in a companion field shared by all instances, so a second
            // request before the first completes replaces the earlier promise.
            onRequestPermissionPromise = promise
            // With no current activity no dialog is shown and the stored promise is never settled
            // here.
            currentActivity?.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST_CODE
            )
        } else {
            // Notification permission does not exists on versions prior Android 13
            promise.resolve(getPermissionStatusValue(PermissionStatus.Authorized.value))
        }
    }

    /**
     * Any unknown status code maps to Authorized, so callers always receive a map with a valid
     * code.
     */
    private fun getPermissionStatusValue(status: Int): WritableMap =
        when (status) {
            PermissionStatus.Authorized.value -> Arguments
                .createMap().run {
                    putInt("permissionStatus", PermissionStatus.Authorized.value); this
                }

            PermissionStatus.Denied.value -> Arguments
                .createMap().run {
                    putInt("permissionStatus", PermissionStatus.Denied.value); this
                }

            PermissionStatus.Limited.value -> Arguments
                .createMap().run {
                    putInt("permissionStatus", PermissionStatus.Limited.value); this
                }

            else -> Arguments
                .createMap().run {
                    putInt("permissionStatus", PermissionStatus.Authorized.value); this
                }

        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        // Calling this throws NotImplementedError.
        TODO("Not yet implemented")
    }

    companion object {
        const val NAME = "RNNotificationPermissions"
        /**
         * Request code used to match the permission result for this request.
         */
        const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1105

        lateinit var onRequestPermissionPromise: Promise
    }


}
