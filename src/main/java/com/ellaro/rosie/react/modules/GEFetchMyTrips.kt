package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ellaro.rosie.data.util.BookingService

/**
 * Exposes the booking service's trip list to JS as a map with the list under "trips", resolving
 * null when no trips are returned.
 */
class GEFetchMyTrips(
    reactContext: ReactApplicationContext,
    val bookingService: BookingService
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
         return NAME
    }
    @ReactMethod
    fun fetchMyTrips(promise: Promise) {
        // The same answer as GETripXpData.fetchAllTrips.
        bookingService.getAllTrips(promise::resolveTrips)
    }
    companion object {
        const val NAME = "GEFetchMyTrips"
    }
}
