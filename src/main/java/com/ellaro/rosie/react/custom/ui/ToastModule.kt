/*
 * Exposes four JavaScript-callable methods, under the module name GEReactToast, that each show a
 * top banner of one type over the current activity's content view. All four follow the same path:
 * if the current activity is finishing or destroyed, the message and a numeric type code are sent
 * instead as a local broadcast with the SHOW_BANNER_ACTION_FOR_TOP_LEVEL action, for a receiver
 * elsewhere to display. The codes pair with banner types as 0 info, 1 warning, 2 error and 3
 * success.
 */
package com.ellaro.rosie.react.custom.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ellaro.rosie.ui.Banner
import com.ellaro.rosie.ui.BannerType
import timber.log.Timber

class ToastModule(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = REACT_NAME

    @ReactMethod
    fun showInfo(message: String) {
        // A finishing or destroyed activity cannot host the banner, so the message is handed off
        // rather than shown here.
        if (currentActivity!!.isFinishing || currentActivity!!.isDestroyed) {
            Timber.e("Activity is not in a valid state to show banner, broadcasting message to TopLevelActivity.")
            val intent = Intent("SHOW_BANNER_ACTION_FOR_TOP_LEVEL").apply {
                putExtra("banner_message", message)
                // Code 0 corresponds to BannerType.INFO, the type used on the direct path below.
                putExtra("banner_type", 0)
            }
            // The broadcast manager is obtained from the application context rather than from the
            // activity being torn down.
            LocalBroadcastManager.getInstance(currentActivity!!.applicationContext).sendBroadcast(intent)
        } else {
            val container = try {
                // The android.R.id.content view is the root of the activity's own layout; if the
                // lookup or cast fails, the error is logged and no banner is shown.
                currentActivity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            Banner.showBanner(container, currentActivity!!, Banner.TOP, 3000, BannerType.INFO, message)
        }
    }

    @ReactMethod
    fun showWarning(message: String) {
        if (currentActivity!!.isFinishing || currentActivity!!.isDestroyed) {
            Timber.e("Activity is not in a valid state to show banner, broadcasting message to TopLevelActivity.")
            val intent = Intent("SHOW_BANNER_ACTION_FOR_TOP_LEVEL").apply {
                putExtra("banner_message", message)
                // Code 1 corresponds to BannerType.WARNING, the type used on the direct path
                // below.
                putExtra("banner_type", 1)
            }
            LocalBroadcastManager.getInstance(currentActivity!!.applicationContext).sendBroadcast(intent)
        } else {
            val container = try {
                currentActivity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            // Same banner position and 3000 argument as the other methods; only the type differs.
            Banner.showBanner(container, currentActivity!!, Banner.TOP, 3000, BannerType.WARNING, message)
        }
    }

    @ReactMethod
    fun showError(message: String) {
        if (currentActivity!!.isFinishing || currentActivity!!.isDestroyed) {
            Timber.e("Activity is not in a valid state to show banner, broadcasting message to TopLevelActivity.")
            val intent = Intent("SHOW_BANNER_ACTION_FOR_TOP_LEVEL").apply {
                putExtra("banner_message", message)
                // Code 2 corresponds to BannerType.ERROR, the type used on the direct path below.
                putExtra("banner_type", 2)
            }
            LocalBroadcastManager.getInstance(currentActivity!!.applicationContext).sendBroadcast(intent)
        } else {
            val container = try {
                currentActivity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            Banner.showBanner(container, currentActivity!!, Banner.TOP, 3000, BannerType.ERROR, message)
        }
    }

    @ReactMethod
    fun showSuccess(message: String) {
        if (currentActivity!!.isFinishing || currentActivity!!.isDestroyed) {
            Timber.e("Activity is not in a valid state to show banner, broadcasting message to TopLevelActivity.")
            val intent = Intent("SHOW_BANNER_ACTION_FOR_TOP_LEVEL").apply {
                putExtra("banner_message", message)
                // Code 3 corresponds to BannerType.SUCCESS, the type used on the direct path
                // below.
                putExtra("banner_type", 3)
            }
            LocalBroadcastManager.getInstance(currentActivity!!.applicationContext).sendBroadcast(intent)
        } else {
            val container = try {
                currentActivity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            Banner.showBanner(container, currentActivity!!, Banner.TOP, 3000, BannerType.SUCCESS, message)
        }
    }

    companion object {
        /**
         * Name JavaScript uses to look up this module among React Native's NativeModules.
         */
        private const val REACT_NAME = "GEReactToast"
    }
}
