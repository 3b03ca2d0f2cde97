/*
 * Event reported to both Firebase, as bookingRetrieved with no parameters, and Snowplow, as a
 * fixed structured event: category YOUR_BOOKINGS, action SUCCEEDED, label ticket-retrieval,
 * property manual and no value.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.event.base.SnowplowDispatchedEvent
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

/**
 * Callers pick which Snowplow context types to include and may add event-specific contexts; both
 * default to empty lists.
 */
class RetrieveBookingEvent(
    override val includedContexts: List<SnowplowContextType> = emptyList(),
    override val eventSpecificContexts: List<SnowplowContext> = emptyList()
) : FirebaseDispatchedEvent, SnowplowDispatchedEvent {

    override val value: Double? = null
    override val category: Page = Page.YOUR_BOOKINGS
    override val action: Action = Action.SUCCEEDED
    override val label: String = "ticket-retrieval"
    override val property: String = "manual"

    override val firebaseEventName: String = "bookingRetrieved"
    override val firebaseEventParams: Map<String, Any> = mapOf()
}
