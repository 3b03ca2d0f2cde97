package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ellaro.rosie.data.model.BookingDetailsRNDto
import com.ellaro.rosie.data.util.BookingService
import com.ellaro.rosie.react.MultipleTripDetailsResponseDTO
import com.ellaro.rosie.react.util.ReactConvertUtils
import com.ellaro.rosie.shared.util.toJson
import org.json.JSONObject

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
        // The promise is resolved inside the callback, exactly once, whether or not a result
        // arrives.
        bookingService.getAllTrips {
            it?.let{
                promise.resolve(
                    ReactConvertUtils.convertJsonToMap(
                        JSONObject(MultipleTripDetailsResponseDTO(it as List<BookingDetailsRNDto>).toJson())
                    )
                )
            } ?: promise.resolve(null)
        }
    }
    companion object {
        const val NAME = "GEFetchMyTrips"
    }
}
