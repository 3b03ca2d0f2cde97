/*
 * Tracks opening the bookings screen as an Adjust event with no callback parameters, collecting
 * location but not session partner parameters.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class OpenMyBookingsEvent : AdjustDispatchedEvent {
    override val enableCollectingSessionPartnerParams: Boolean = false
    override val adjustEventName = "gpyqxf"
    override val adjustCallbackParams: Map<String, Any> = mapOf()
    override val enableCollectingLocationParams: Boolean = true
}
