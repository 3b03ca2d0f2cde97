/*
 * React Native module that answers boolean preference reads and writes from JS through promises,
 * backed by SharedPreferences and a BookingService. Two key forms are handled: the fixed
 * notification key, whose value comes from a JSON preference, and keys prefixed with
 * bookingSpecificPreference, whose remaining suffix is taken as a trip id. Writes to the
 * notification key are only acknowledged, while per-trip writes persist a boolean that later reads
 * consult.
 */
package com.ellaro.rosie.react.modules

import android.content.SharedPreferences
import androidx.core.content.edit
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.util.BookingService
import com.ellaro.rosie.model.NotificationInstanceDto
import com.google.gson.Gson

@ReactModule(name = RNUserPrefsStorage.NAME)
class RNUserPrefsStorage(val reactContext: ReactApplicationContext,
                         val sharedPreferences: SharedPreferences,
                         val bookingService: BookingService,
                         val locale: OmioLocale,
) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun addListener(type: String) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    @ReactMethod
    fun removeListeners(type: Int?) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    private val NOTIFICATION_STATUS_KEY = "notifyOnTripUpdates"

    @ReactMethod
    fun getItem(itemKey: String, promise: Promise) {
        when {
            itemKey == NOTIFICATION_STATUS_KEY -> {
                with(sharedPreferences.getString("notificationPreference", "")) {
                    // Current selected status for push notification is saved into Shared Preferences as a String.
                    if (!this.isNullOrBlank()) {
                        // The JSON is mapped to NotificationInstanceDto and only its
                        // notificationsEnabled flag goes back to JS; Gson throws here if the
                        // stored text is not valid JSON.
                        val currentPref = Gson().fromJson(this, NotificationInstanceDto::class.java)
                        promise.resolve(currentPref.notificationsEnabled)
                    } else {
                        // An absent or blank preference rejects with code -1 instead of resolving
                        // false.
                        promise.reject("-1", "User default key not found")
                    }
                }
            }
            // Example: key bookingSpecificPreference123 gives tripId 123, and the result is true
            // if the booking service reports live updates for 123 or
            // PREF_BOOKINGID_LIVE_JOURNEY_STATUS123 is stored as true.
            itemKey.startsWith("bookingSpecificPreference") -> {
                val tripId = itemKey.removePrefix("bookingSpecificPreference")
                val result = bookingService.isLiveUpdatesPrefsEnabled(tripId) ||
                        sharedPreferences.getBoolean("PREF_BOOKINGID_LIVE_JOURNEY_STATUS" + tripId, false)
                promise.resolve(result)
            }
        }
    }

    @ReactMethod
    fun setItem(itemKey: String, value: Boolean, promise: Promise) {
        when {
            // The notification key resolves true without storing anything.
            itemKey == NOTIFICATION_STATUS_KEY -> promise.resolve(true)
            itemKey.startsWith("bookingSpecificPreference") -> {
                sharedPreferences.edit {
                    // Writes the same key that getItem falls back to, so true makes later reads
                    // true; false can still read true when the booking service reports the trip
                    // enabled.
                    putBoolean("PREF_BOOKINGID_LIVE_JOURNEY_STATUS" + itemKey.removePrefix("bookingSpecificPreference"), value)
                }
                promise.resolve(true)
            }
            else -> promise.resolve(true)
        }
    }

    override fun getName() = NAME

    companion object {
        const val NAME = "RNUserPrefsStorage"
    }
}
