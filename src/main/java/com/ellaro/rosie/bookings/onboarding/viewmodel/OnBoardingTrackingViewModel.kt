/*
 * Sends analytics events for the onboarding dialog. Each public handler calls sendEvent with the
 * your-bookings page, an action and a fixed label, and sendEvent wraps these in a ContentViewEvent
 * that goes to the tracker. The booking info context is built once from the composite key and
 * attached to every event, and the page source given at construction is sent as the property.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel

import androidx.lifecycle.ViewModel

import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.BookingsScope
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.context.BookingInfoContext

@BookingsScope
class OnBoardingTrackingViewModel(
    private val bigBrother: BigBrother,
    private val bookingCompositeKey: String,
    private val pageSource: String
) : ViewModel() {

    /**
     * The booking id is taken from the composite key once per view model instance, not again for
     * each event.
     */
    private val bookingInfoContext = BookingInfoContext(BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey))

    /**
     * property defaults to null, but each of the three callers passes pageSource.
     */
    private fun sendEvent(
        page: Page,
        action: Action,
        label: String,
        property: String? = null,
        eventSpecificContexts: MutableList<SnowplowContext>
    ) {
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = action,
                label = label,
                property = property,
                eventSpecificContexts = eventSpecificContexts
            )
        )
    }

    fun onOnBoardingDialogShown() {
        // A new list is built on every call, so events share the context object but never the same
        // mutable list.
        sendEvent(
            page = Page.YOUR_BOOKINGS,
            action = Action.SHOWN,
            label = "onboarding-dialog",
            property = pageSource,
            eventSpecificContexts = mutableListOf(bookingInfoContext)
        )
    }

    /**
     * The call-to-action and cancel events share the CLICK action and differ only in their labels.
     */
    fun onOnBoardingDialogCallToActionClicked() {
        sendEvent(
            page = Page.YOUR_BOOKINGS,
            action = Action.CLICK,
            label = "onboarding-dialog-open-bdp",
            property = pageSource,
            eventSpecificContexts = mutableListOf(bookingInfoContext)
        )
    }

    fun onOnBoardingDialogCancelClicked() {
        sendEvent(
            page = Page.YOUR_BOOKINGS,
            action = Action.CLICK,
            label = "onboarding-dialog-cancel",
            property = pageSource,
            eventSpecificContexts = mutableListOf(bookingInfoContext)
        )
    }
}
