package com.ellaro.rosie.react.modules

import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import timber.log.Timber

@ReactModule(name = "GEProfile")
class GEProfile(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "GEProfile"
    @ReactMethod
    fun openRetrieveBookingBottomSheet(promise: Promise){
        // The action string is resolved by an intent filter; startActivityForResult needs a
        // current activity, so failures are logged and the promise is rejected.
        Intent("action.open.retrieve_booking")
            .apply {
                // Source tag is composed from the page and action values, separated by
                // "_ticket-retrieval_", for tracking.
                putExtra(
                    SOURCE,
                    Page.PROFILE.value + "_ticket-retrieval_" + Action.CLICK.value
                )
            }.run {
                try {
                    // The promise is resolved once the activity has been started.
                    reactContext.startActivityForResult(this, REQUEST_CODE, null)
                    promise.resolve(null)
                } catch (e: Exception) {
                    Timber.d("retrieveBooking: with react context...")
                    Timber.e(e)
                    promise.reject(e)
                }
            }
    }
    companion object {
        const val NAME = "GEProfile"
        private const val REQUEST_CODE = 2895
        private const val SOURCE = "source"

    }
}
