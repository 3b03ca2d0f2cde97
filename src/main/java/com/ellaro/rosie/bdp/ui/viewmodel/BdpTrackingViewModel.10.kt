package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.context.BookingInfoContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each tracking call launches in viewModelScope on ioDispatcher and returns at once, so pending
 * events are cancelled when the ViewModel is cleared, and events from separate calls may be sent
 * in a different order than the calls.
 */
class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val bookingInfoContext: BookingInfoContext,
) : ViewModel() {

    /**
     * The shown and click ad unit events use the same name and label and differ only in Action, so
     * the two can be matched to each other.
     */
    fun onAccommodationTabAdUnitLoaded() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_ACCOMMODATION,
                    Action.SHOWN,
                    "adunit-accommodation-tab",
                    "programmatic",
                    eventSpecificContexts = mutableListOf(
                        bookingInfoContext,
                    ),
                ),
            )
        }
    }

    fun onAccommodationTabAdUnitClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_ACCOMMODATION,
                    Action.CLICK,
                    "adunit-accommodation-tab",
                    "programmatic",
                    eventSpecificContexts = mutableListOf(
                        bookingInfoContext,
                    ),
                ),
            )
        }
    }

    /**
     * This event passes no label and carries only the calendar event context, which is built on
     * ioDispatcher before the event is created.
     */
    fun onCalendarEventShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_JOURNEY,
                    Action.SHOWN,
                    "calendar-event",
                    eventSpecificContexts = mutableListOf(withContext(ioDispatcher) { calendarEventContext() }),
                ),
            )
        }
    }

    /**
     * The three recommendation events share page, label and the RECOMMENDATIONS_CONTEXT type; only
     * the action, the name and the attached contexts differ.
     */
    fun trackLastRecommendationShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP,
                    Action.SHOWN,
                    "recommendations|last-recommendation",
                    "onward-journey-connected|inline",
                    listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    withContext(ioDispatcher) { fillLastRecommendationContexts() } +
                        withContext(ioDispatcher) { lastRecommendationContext() },
                ),
            )
        }
    }

    /**
     * Upcoming-booking contexts follow the filled contexts, the same ordering as the
     * last-recommendation event.
     */
    fun trackRecommendationUpcomingBookingClick() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP,
                    Action.CLICK,
                    "recommendations|upcoming-booking",
                    "onward-journey-connected|inline",
                    listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    withContext(ioDispatcher) { fillUpcomingBookingContexts() } +
                        withContext(ioDispatcher) { upcomingBookingContext() },
                ),
            )
        }
    }

    /**
     * locationModel feeds only the last group of contexts; the groups are joined in the order
     * fill, destination, location, and that order is the order they are attached to the event.
     */
    fun trackRecommendationDestinationClick(locationModel: LocationModel) {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP,
                    Action.CLICK,
                    "recommendations|destination",
                    "onward-journey-connected|inline",
                    listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    withContext(ioDispatcher) { fillDestinationContexts() } +
                        withContext(ioDispatcher) { destinationContext() } +
                        withContext(ioDispatcher) { locationContexts(locationModel) },
                ),
            )
        }
    }

}
