/*
 * Exposes trip, booking ID, access-token and login-state lookups to React Native JavaScript as
 * promise-based methods. Each method hands its work to BookingService, RNGetBookingsInterceptor,
 * OAuthTokenProvider or EncryptedSharedPreferenceService. Trip lookups pass Promise.resolveTrips
 * as the callback, so results are serialised to JSON from a DTO and then turned into a React map
 * by ReactConvertUtils. No method here rejects its promise: missing data is resolved as null, an
 * empty token or false.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.BookingService
import com.ellaro.rosie.data.model.BookingDetailsRNDto
import com.ellaro.rosie.react.AccessTokenResponseDTO
import com.ellaro.rosie.react.MultipleTripDetailsResponseDTO
import com.ellaro.rosie.react.SingleTripDetailsResponseDTO
import com.ellaro.rosie.react.UserLoggedInResponseDTO
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.react.util.ReactConvertUtils
import com.ellaro.rosie.shared.util.toJson
import org.json.JSONObject

class GETripXpData(
    reactContext: ReactApplicationContext,
    private val bookingService: BookingService,
    private val rnGetBookingsInterceptor: RNGetBookingsInterceptor,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private var sharedPreferences: EncryptedSharedPreferenceService
) : ReactContextBaseJavaModule(reactContext) {
   
    /**
     * The module is registered with React Native under this name, and it matches NAME in the
     * companion object, so the two must change together.
     */
    override fun getName(): String {
        return "GETripXpData"
    }
    @ReactMethod
    fun fetchAllTrips(promise: Promise) {
        bookingService.getAllTrips(promise::resolveTrips)
    }
@ReactMethod
    fun fetchAnonymousBookingIds(promise: Promise) {
       
        val bookingIds = bookingService.getAllLocalBookingIds()
        // The IDs are wrapped under the key "bookingIds" rather than resolved as a bare array, so
        // JavaScript reads them from that field.
        val map = Arguments.createMap().apply {
            putArray("bookingIds", Arguments.fromList(bookingIds))
        }
        
                promise.resolve(map)
            }
    @ReactMethod   
    fun fetchUpcomingTrips(promise: Promise) {
       
        bookingService.getUpcomingTrips(promise::resolveTrips)
    }
    @ReactMethod
    fun fetchTripByIdAndDirection(bookingSessionId: String, direction: String, resyncFromRemote: Boolean?, promise: Promise) {
       
        // A fixed English locale keeps the result the same on every device; under Turkish rules,
        // for example, "inbound" would not upper-case its "i" to a plain "I".
        val direction =direction.uppercase(java.util.Locale.ENGLISH)
        rnGetBookingsInterceptor.getBdpTrip(bookingSessionId, direction, resyncFromRemote) { trip ->
            if (trip != null) {
                // The callback value is untyped, so any non-null value that is not a
                // BookingDetailsRNDto throws ClassCastException here, inside the callback.
                val tripResponse = SingleTripDetailsResponseDTO(trip as BookingDetailsRNDto)
                val jsonObject = JSONObject(tripResponse.toJson())
                val responseMap = ReactConvertUtils.convertJsonToMap(jsonObject)
                promise.resolve(responseMap)
            } else {
                promise.resolve(null)
            }
        }
    }
    @ReactMethod
    fun fetchTripsById(bookingSessionId: String, resyncFromRemote: Boolean?, promise: Promise) {
     
        rnGetBookingsInterceptor.getBdpBooking(bookingSessionId, resyncFromRemote, promise::resolveTrips)
    }
    @ReactMethod
    fun fetchTripsByEmailAndPnr(email: String, pnr: String, promise: Promise) {
       
        rnGetBookingsInterceptor.getTripsWithPnr(email, pnr, promise::resolveTrips)
    }
   @ReactMethod
    fun refreshBookingsFromRemote(promise: Promise) {
       
        val success = rnGetBookingsInterceptor.refreshBookingsFromRemote()
        // This resolves true for any non-null return from the refresh and false for null; the
        // returned value itself never reaches JavaScript.
        promise.resolve(success != null)
    }
     @ReactMethod
    fun getAccessToken(promise: Promise) {
        val accessToken = oAuthTokenProvider.lastAuthToken
        if (accessToken !=null) {
            val response = AccessTokenResponseDTO(accessToken)
            val jsonObject = JSONObject(response.toJson())
            val responseMap = ReactConvertUtils.convertJsonToMap(jsonObject)
            promise.resolve(responseMap)
        } else {
            // When there is no token, the same object shape is resolved with an empty string, so
            // JavaScript always gets an object rather than null.
            val response = AccessTokenResponseDTO("")
            val jsonObject = JSONObject(response.toJson())
            val responseMap = ReactConvertUtils.convertJsonToMap(jsonObject)
            promise.resolve(responseMap)
        }
    }
    @ReactMethod
    fun isUserLoggedIn(promise: Promise){
        val id = sharedPreferences.currentUserId
        var isLoggedIn= false
            // Being logged in means only that the stored user ID holder has a non-null value; no
            // token is checked.
            if(id.value!= null){
                isLoggedIn= true
            }
        val response = UserLoggedInResponseDTO(isLoggedIn)
        val jsonObject = JSONObject(response.toJson())
        val responseMap = ReactConvertUtils.convertJsonToMap(jsonObject)
        promise.resolve(responseMap)
    }
    companion object {
       const val NAME = "GETripXpData"
    }
}

/**
 * Resolves the promise with the trips, as a map with the list under "trips".
 * A null result resolves the promise with null rather than rejecting it, so JavaScript must treat
 * null as "no trips"; the promise is never rejected here.
 */
internal fun Promise.resolveTrips(trips: Any?) {
    if (trips != null) {
        @Suppress("UNCHECKED_CAST")
        val tripsResponse = MultipleTripDetailsResponseDTO(trips as List<BookingDetailsRNDto>)
        val jsonObject = JSONObject(tripsResponse.toJson())
        val responseMap = ReactConvertUtils.convertJsonToMap(jsonObject)
        resolve(responseMap)
    } else {
        resolve(null)
    }
}
