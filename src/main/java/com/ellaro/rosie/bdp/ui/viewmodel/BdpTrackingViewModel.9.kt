package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.context.BookingInfoContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Tracking handlers of the view model: each one gathers the contexts for a user action
// or a screen view on the IO dispatcher and then sends the matching content view event.
class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    internal val bookingInfoContext: BookingInfoContext
) : ViewModel() {

    fun onReleaseTicketButtonClicked() {
        // The launch already runs on ioDispatcher, so the nested withContext calls switch to the
        // same dispatcher and only keep the loading steps explicit.
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<Any>().apply {
                // The helper appends into the list being built (this@apply), so the shared
                // contexts come before the per-action one and event consumers see that order.
                withContext(ioDispatcher) { addReleaseContexts(this@apply) }
                // The mticket context is only attached when one is available
                withContext(ioDispatcher) { loadReleaseMticketContext() }?.let { add(it) }
            }.let {
                // The event is built only after every context is in the list, since sendEvent
                // receives the finished list.
                ContentViewEvent(
                    page = Page.BDP_TICKET,
                    action = Action.CLICK,
                    label = "how-ticket-works|release-mticket",
                    contextObjects = it,
                )
            }.let(::sendEvent)
        }
    }

    fun onSupportSectionShown() {
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<Any>().apply {
                withContext(ioDispatcher) { addSupportContexts(this@apply) }
                // Unlike the release handler, this context is always added, so the list always
                // carries one more entry than the shared contexts.
                add(withContext(ioDispatcher) { loadSupportContext() })
            }.let {
                ContentViewEvent(
                    page = Page.BDP_HELP,
                    action = Action.SHOWN,
                    label = "other-question",
                    contextObjects = it,
                )
            }.let(::sendEvent)
        }
    }

    fun onContactCustomerServiceClicked() {
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<Any>().apply {
                withContext(ioDispatcher) { addContactContexts(this@apply) }
                add(withContext(ioDispatcher) { loadContactContext() })
            }.let {
                ContentViewEvent(
                    page = Page.BDP_HELP,
                    action = Action.CLICK,
                    label = "other-question|contact-cs",
                    contextObjects = it,
                )
            }.let(::sendEvent)
        }
    }

    fun onYourBookingShown() {
        viewModelScope.launch(ioDispatcher) {
            // Screen and ad events carry just the booking info context, so they need no loading
            // step before sending.
            mutableListOf<Any>().apply { add(bookingInfoContext) }
                .let {
                    ContentViewEvent(
                        page = Page.BDP_TICKET,
                        action = Action.SHOWN,
                        label = "trip-info-section",
                        contextObjects = it,
                    )
                }.let(::sendEvent)
        }
    }

    fun onJourneyAdUnitLoaded() {
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<Any>().apply { add(bookingInfoContext) }
                .let {
                    ContentViewEvent(
                        page = Page.BDP_JOURNEY,
                        action = Action.SHOWN,
                        label = "adunit-android-bdp",
                        property = "programmatic",
                        contextObjects = it,
                    )
                }.let(::sendEvent)
        }
    }

    fun onJourneyAdUnitClicked() {
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<Any>().apply { add(bookingInfoContext) }
                .let {
                    ContentViewEvent(
                        page = Page.BDP_JOURNEY,
                        action = Action.CLICK,
                        label = "adunit-android-bdp",
                        property = "programmatic",
                        contextObjects = it,
                    )
                }.let(::sendEvent)
        }
    }

    /**
     * Work runs in viewModelScope, so a pending send is cancelled when the view model is cleared.
     */
    fun trackRecommendationShownEvent() {
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<Any>().apply {
                withContext(ioDispatcher) { addRecommendationContexts(this@apply) }
                add(withContext(ioDispatcher) { loadRecommendationContext() })
            }.let {
                ContentViewEvent(
                    page = Page.BDP,
                    action = Action.SHOWN,
                    label = "recommendations",
                    property = "onward-journey-connected|inline",
                    snowplowContextType = listOf(
                        SnowplowContextType.RECOMMENDATIONS_CONTEXT,
                    ),
                    contextObjects = it,
                )
            }
                .let(::sendEvent)
        }
    }
}
