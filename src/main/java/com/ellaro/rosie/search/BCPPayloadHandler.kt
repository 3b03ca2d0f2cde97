/*
 * Copies a React booking click-out payload into the shared SearchFunnelModel and opens the booking
 * screen. handle updates the model first. Unless called from a React Native WebView, it then
 * bundles the model, navigates and reports success through OnBookingFinished. Bridge read errors
 * are rethrown with the payload attached.
 */
package com.ellaro.rosie.search

import android.app.Activity
import android.os.Bundle

import com.facebook.react.bridge.InvalidIteratorException
import com.facebook.react.bridge.NoSuchKeyException
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UnexpectedNativeTypeException
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.search.model.SearchFunnelModel

class BCPPayloadHandler(
    internal var activity: Activity,
    internal var searchFunnelModel: SearchFunnelModel,
    internal var journeyDetail: JourneyDetailsDto?
) {

    fun handle(
        payload: ReadableMap,
        callback: OnBookingFinished,
        navigator: Navigator,
        isRNWebView: Boolean = false
    ) {
        try {
            searchFunnelModel.updateFrom(payload, journeyDetail)

            // For a React Native WebView only the model is updated: no navigation happens and the
            // callback is not called.
            if (!isRNWebView) {
                val bundle = Bundle().apply {
                    putParcelable("arg_searchFunnel", searchFunnelModel)
                    // The booking session id is passed only when the parsed offer is an EllaRo
                    // booking; a null offer counts as not one.
                    if (searchFunnelModel.offer?.isEllaRoBooking == true) {
                        putString(
                            ReactSearchActivity.NEW_FLOW_TRANSACTION_ID,
                            payload.getString("bookingSessionId")
                        )
                    }
                }

                navigator.navigate(activity, Navigator.Screen.BOOKING, BOOKING_SITE_REQUEST_CODE, bundle)
                // Success is reported with a null error, after navigation has been requested.
                callback.onFinished(null)
            }
        } catch (e: NoSuchKeyException) {
            explodeWithDetails(payload, e)
        } catch (e: InvalidIteratorException) {
            explodeWithDetails(payload, e)
        } catch (e: UnexpectedNativeTypeException) {
            explodeWithDetails(payload, e)
        }
    }

    inner class ReactBCPClickoutException(message: String, cause: Throwable) : RuntimeException(message, cause)

    interface OnBookingFinished {
        fun onFinished(error: Throwable?)
    }

    private fun explodeWithDetails(payload: ReadableMap, cause: Throwable) {
        val msg = "React booking click out failed with: " +
                "${cause::class.java}: ${cause.message}\nPayload: $payload"
        throw ReactBCPClickoutException(msg, cause)
    }

    companion object {
        const val BOOKING_SITE_REQUEST_CODE = 1460
        const val BOOKING_SITE_EXIST_CODE = 1461
    }
}
