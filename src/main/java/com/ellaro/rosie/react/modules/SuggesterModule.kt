/*
 * Opens a location picker activity from React Native and returns the chosen position to JS. Each
 * show call stores its promise, launches an implicit intent with REQUEST_CODE, and registers this
 * module as an activity event listener. onActivityResult then resolves that promise with the
 * selected PositionDto converted to a map of strings. Only one pending promise is held, so a
 * second call made before a result arrives replaces the first.
 */
package com.ellaro.rosie.react.modules

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.tracking.analytics.event.base.Page
import timber.log.Timber

@ReactModule(name = SuggesterModule.NAME)
class SuggesterModule(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext),
    ActivityEventListener {

    /**
     * Promise of the most recent show call; onActivityResult resolves it and expects it to have
     * been set already.
     */
    private lateinit var onLocationSelectedPromise: Promise

    @ReactMethod
    fun showSuggester(direction: String, departurePositionId: String?, promise: Promise) {
        startSuggesterActivity(direction, departurePositionId, false, promise)
    }

    @ReactMethod
    fun showCitiesSuggester(direction: String, departurePositionId: String?, promise: Promise) {
        startSuggesterActivity(direction, departurePositionId, true, promise)
    }

    private fun startSuggesterActivity(
        direction: String,
        departurePositionId: String?,
        showCitiesOnly: Boolean,
        promise: Promise
    ) {
        onLocationSelectedPromise = promise
        val intent = Intent("action.open.suggester").apply {
            putExtra(ARG_REQUEST_FROM, true)
            putExtra(ARG_IS_ROUND_TRIP, false)
            putExtra(ARG_IS_DEPARTURE_POSITION_ID, departurePositionId)
            putExtra(ARG_SOURCE_PAGE, Page.HOME.value)
            // True only when direction is exactly arrival; any other string is treated as
            // departure.
            putExtra(ARG_IS_DESTINATION, direction == "arrival")
        }
        // The cities-only extra is added only when true, so otherwise the receiving screen finds
        // it absent.
        if (showCitiesOnly) {
            intent.putExtra(ARG_SHOW_CITIES_ONLY, true)
        }
        try {
            // The listener is registered only if startActivityForResult returns without throwing;
            // on failure the exception is only logged.
            reactContext.startActivityForResult(intent, REQUEST_CODE, null)
            reactContext.addActivityEventListener(this)
        } catch (exception: Exception) {
            Timber.d("showSuggester: with react context...")
            Timber.e(exception)
        }
    }

    override fun getName(): String {
        return NAME
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying any other request code are ignored.
        if (requestCode == REQUEST_CODE) {

            val jsPayload = Arguments.createMap()
            // A cancelled or empty result still resolves, with an empty map and no data key, so JS
            // must check for data.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val resultData = Arguments.createMap().apply {
                    // A missing position extra puts a null map under position.
                    putMap("position", data.getParcelableExtra<PositionDto>("position")?.toRNPayload())
                }
                jsPayload.apply {
                    putMap("data", resultData)
                }
            }

            onLocationSelectedPromise.resolve(jsPayload)
        }
    }

    override fun onNewIntent(intent: Intent?) {
    }

    private fun PositionDto.toRNPayload(): WritableMap {
        return Arguments.createMap().apply {
            putString("name", defaultName)
            // cityName and fullName both carry displayName.
            putString("cityName", displayName)
            putString("fullName", displayName)
            putString("iataCode", code)
            // Numbers and ids go out as strings, so a latitude of 52.5 is sent as the text 52.5.
            putString("latitude", latitude.toString())
            putString("longitude", longitude.toString())
            putString("countryName", countryNameInUserLocale)
            putString("countryCode", countryCode)
            putString("positionID", positionId.toString())
            putString("locationPositionID", locationPositionId.toString())
            putString("positionType", type.toString())
        }
    }

    companion object {
        const val NAME = "GEReactSuggester"

        private const val ARG_REQUEST_FROM = "request_from"
        private const val ARG_IS_ROUND_TRIP = "is_round_trip"
        private const val ARG_IS_DEPARTURE_POSITION_ID = "departure_position_id"
        private const val ARG_SOURCE_PAGE = "source_page"
        private const val ARG_IS_DESTINATION = "is_destination"
        private const val ARG_SHOW_CITIES_ONLY = "show_cities_only"

        // Intent Request codes
        private const val REQUEST_CODE = 6232
    }
}
