/*
 * A React Native module that opens the calendar screen through the implicit "action.open.calendar"
 * intent, for search dates or for booking modification. It returns the picked date through a
 * Promise. Each show method stores its promise in its own field, starts the activity with its own
 * request code, and registers this module as an activity event listener. onActivityResult then
 * picks the promise by request code. Only the latest promise per flow is kept, since each call
 * overwrites the field.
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
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.date.extension.DateHelper.fromDateOnlyString
import com.ellaro.rosie.tracking.analytics.event.base.Page
import java.text.ParseException

@ReactModule(name = CalendarModule.NAME)
class CalendarModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    /**
     * Must be assigned by showCalendar before a search result is handled, because onActivityResult
     * reads it directly.
     */
    private lateinit var onDateSelectedPromise: Promise
    private lateinit var onDateModificationSelectedPromise: Promise

    @ReactMethod
    @Throws(ParseException::class)
    fun showCalendar(departureDate: String?, preselectedReturnDate: Boolean, returnDate: String?, promise: Promise) {
        onDateSelectedPromise = promise
        val intent = Intent("action.open.calendar")
        // Date strings are parsed into Date objects and sent as epoch milliseconds. A
        // ParseException propagates from here before any activity is started.
        if (departureDate != null) intent.putExtra(EXTRA_DEPARTURE_DATE, fromDateOnlyString(departureDate).time)
        if (returnDate != null) intent.putExtra(EXTRA_RETURN_DATE, fromDateOnlyString(returnDate).time)
        // Whether the trip is a round trip follows only from whether a return date was given.
        intent.putExtra(EXTRA_ROUND_TRIP, returnDate != null)
        intent.putExtra(EXTRA_SOURCE_PAGE, Page.HOME)
        intent.putExtra(EXTRA_ROUND_TRIP_ENABLE_SELECTION, preselectedReturnDate)

        reactApplicationContext.startActivityForResult(intent, SEARCH_REQUEST_CODE, null)
        // The listener registration lets onActivityResult below receive the calendar's result.
        reactApplicationContext.addActivityEventListener(this)
    }

    @ReactMethod
    @Throws(ParseException::class)
    fun showBookingModificationCalendar(preselectedDate: String?, promise: Promise) {
        onDateModificationSelectedPromise = promise
        val intent = Intent("action.open.calendar")
        if (preselectedDate != null) {
            intent.putExtra(EXTRA_DATE_TO_MODIFY, fromDateOnlyString(preselectedDate).time)
        }
        // A booking modification always picks a single date from the BDP page, with round-trip
        // selection turned off.
        intent.putExtra(EXTRA_ROUND_TRIP, false)
        intent.putExtra(EXTRA_SOURCE_PAGE, Page.BDP)
        intent.putExtra(EXTRA_ROUND_TRIP_ENABLE_SELECTION, false)

        reactApplicationContext.startActivityForResult(intent, BOOKING_MODIFICATION_REQUEST_CODE, null)
        reactApplicationContext.addActivityEventListener(this)
    }

    override fun getName(): String {
        return NAME
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // The listener sees every activity result, and request codes other than these two are
        // ignored.
        when (requestCode) {
            SEARCH_REQUEST_CODE -> {
                // Stays an empty map when the user cancels or returns no data. On success,
                // newDates carries the outbound and inbound extras, and returnDate is null when no
                // inbound extra exists.
                val result = Arguments.createMap()
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val newDates = Arguments.createMap().apply {
                        putString("departureDate", data.getStringExtra("outbound"))
                        putString("returnDate", data.getStringExtra("inbound"))
                    }
                    result.putMap("newDates", newDates)
                }
                onDateSelectedPromise.resolve(result)
            }
            BOOKING_MODIFICATION_REQUEST_CODE -> {
                val result = Arguments.createMap()
                // RESULT_CANCELED stores an explicit null, while RESULT_OK with null data, or any
                // other result code, leaves the map empty. The promise is always resolved, never
                // rejected.
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let { result.putString("modifiedDate", it.getStringExtra("outbound")) }
                    Activity.RESULT_CANCELED -> result.putString("modifiedDate", null)
                }
                onDateModificationSelectedPromise.resolve(result)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Do nothing.
    }

    companion object {
        const val NAME = "GEReactCalendar"
        /**
         * The two request codes, 3759 and 3760, differ so that onActivityResult can tell the
         * search flow apart from the modification flow.
         */
        private const val SEARCH_REQUEST_CODE = 3759
        private const val EXTRA_DEPARTURE_DATE = "extra_departure_date"
        private const val EXTRA_RETURN_DATE = "extra_return_date"
        private const val EXTRA_DATE_TO_MODIFY = "extra_date_to_modify"
        private const val EXTRA_ROUND_TRIP = "extra_round_trip"
        private const val EXTRA_SOURCE_PAGE = "extra_source_page"
        private const val EXTRA_ROUND_TRIP_ENABLE_SELECTION = "extra_shouldEnableSelectingRoundTrip"
        private const val BOOKING_MODIFICATION_REQUEST_CODE = 3760
    }
}
