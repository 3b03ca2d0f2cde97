/*
 * Turns a React booking click-out payload into the search funnel's offer and opens the booking web
 * view for a result. handle first updates the shared SearchFunnelModel through updateFrom. It then
 * puts that model into the intent, adds the payload's bookingSessionId for EllaRo bookings, and
 * starts the activity. React Native bridge errors raised along the way are rethrown as
 * ReactBCPClickoutException carrying the payload text.
 */
package com.ellaro.rosie.fragment

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.InvalidIteratorException
import com.facebook.react.bridge.NoSuchKeyException
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UnexpectedNativeTypeException
import com.ellaro.rosie.booking.BookingWebViewActivity
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.OfferCellViewModel
import com.ellaro.rosie.search.model.SearchFunnelModel

/**
 * This class helps in handling the paylod returned upon clicking to purchase
 * ticket from BCP and stores the resulting information in searchFunnelModel.
 * It redirects the user to the BookingWebViewActivity.
 */
class BCPPayloadHandler(
    private var activity: Activity,
    private var searchFunnelModel: SearchFunnelModel,
    private var journeyDetail: JourneyDetailsDto?
) {

    /**
     * Completion callback; handle only passes null, and only after the activity has been started.
     */
    interface OnBookingFinished {
        fun onFinished(error: Throwable?)
    }

    fun handle(payload: ReadableMap, callback: OnBookingFinished) {
        try {
            // Must run before the intent is filled, because the model put into the intent and the
            // offer read below are the ones this call sets; if it throws, no activity starts and
            // the callback is not called.
            searchFunnelModel.updateFrom(payload, journeyDetail)
            val intent = Intent(activity, BookingWebViewActivity::class.java)
            intent.putExtra(ARG_SEARCH_FUNNEL_MODEL, searchFunnelModel)
            val offer = searchFunnelModel.offer
            // Only EllaRo bookings carry a booking session id; other offers open the activity
            // without it.
            if (offer != null && offer.isEllaRoBooking) {
                val bookingSessionId = payload.getString("bookingSessionId")
                intent.putExtra(
                    NEW_FLOW_TRANSACTION_ID,
                    bookingSessionId
                )
            }
            activity.startActivityForResult(
                intent,
                BUY_TICKETS_REQUEST_CODE
            )
            callback.onFinished(null)
        } catch (e: NoSuchKeyException) {
            // Only these three bridge errors are wrapped; others raised inside updateFrom, such as
            // a failed !! or a Gson parse error, propagate unchanged.
            explodeWithDetails(payload, e)
        } catch (e: InvalidIteratorException) {
            explodeWithDetails(payload, e)
        } catch (e: UnexpectedNativeTypeException) {
            explodeWithDetails(payload, e)
        }
    }

    inner class ReactBCPClickoutException(message: String, cause: Throwable) :
        RuntimeException(message, cause)

    /**
     * Returning Nothing lets each catch branch end the method by throwing; the message joins the
     * cause's class, its message and the whole payload.
     */
    private fun explodeWithDetails(payload: ReadableMap, cause: Throwable): Nothing {
        throw ReactBCPClickoutException(
            "React booking click out failed with: " +
                    cause.javaClass.toString() + ": " + cause.message + "\n" +
                    "Payload: " + payload.toString(), cause
        )
    }

    companion object {
        private const val ARG_SEARCH_FUNNEL_MODEL = "arg_searchFunnel"
        private const val NEW_FLOW_TRANSACTION_ID =
            "com.ellaro.rosie.booking.BookingWebViewActivity.NEW_FLOW_TRANSACTION_ID"
        /**
         * Request code given to startActivityForResult, so the booking result comes back to the
         * activity under it.
         */
        private const val BUY_TICKETS_REQUEST_CODE = 1460
    }
}
