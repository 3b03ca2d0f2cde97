/*
 * Keeps the debug bundle server address in shared preferences under one key. setBundleUri stores
 * it as host, optional port and path, getHostName() reads it back or gives null, and
 * clearBundleUri removes it. Writes use commit, so they finish before the call returns.
 */
package com.ellaro.rosie.react

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.net.Uri

class BundleUriManager(private val preferences: SharedPreferences) {
    companion object {
        /**
         * {@link SharedPreferences} key for the debug bundle server host.
         */
        const val PREFS_DEBUG_SERVER_HOST_KEY = "debug_http_host"
    }

    fun getHostName(): String? = preferences.getString(PREFS_DEBUG_SERVER_HOST_KEY, null)

    @SuppressLint("ApplySharedPref")
    fun clearBundleUri() {
        preferences.edit().remove(PREFS_DEBUG_SERVER_HOST_KEY).commit()
    }

    fun getHostName(bundleUri: Uri): String {
        // A port of -1 means the Uri has none; for example, host localhost, port 8081 and path
        // /index give localhost:8081/index.
        return "${bundleUri.host}" + (if (bundleUri.port > -1) ":${bundleUri.port}" else "") + "${bundleUri.path}"
    }

    @SuppressLint("ApplySharedPref")
    internal fun setBundleUri(bundleUri: Uri) {
        preferences.edit()
            .putString(PREFS_DEBUG_SERVER_HOST_KEY, getHostName(bundleUri))
            .commit()
    }
}
