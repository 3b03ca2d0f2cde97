/*
 * Exposes showBanner to JavaScript as "BannerModule". It shows a success or error banner at the
 * top of the current activity's content view.
 */
package com.ellaro.rosie.react.custom.ui

import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.ui.Banner
import com.ellaro.rosie.ui.BannerType
import timber.log.Timber

@ReactModule(name = BannerModule.NAME)
class BannerModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = NAME

    @ReactMethod
    fun showBanner(message: String, success: Boolean) {
        // Any exception while finding the container is logged and the call returns without a
        // banner. Examples are no current activity, which fails the !!, or a content view that is
        // not a ViewGroup.
        val container = try {
            currentActivity!!
                .window
                .decorView
                .findViewById<View>(android.R.id.content) as ViewGroup
        } catch (e: Exception) {
            Timber.e(e)
            return
        }
        // The fixed 5000 is passed to Banner.showBanner together with the TOP position.
        Banner.showBanner(
            container,
            currentActivity!!,
            Banner.TOP,
            5000,
            if (success) {
                BannerType.SUCCESS
            } else {
                BannerType.ERROR
            },
            message
        )
    }

    companion object {
        const val NAME = "BannerModule"
    }
}
