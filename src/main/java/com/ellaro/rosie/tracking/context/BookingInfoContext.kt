/*
 * Wraps one booking id as the booking-info Snowplow context.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

class BookingInfoContext(var bookingId: String) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.BOOKING_INFO_CONTEXT
    /**
     * The payload is built once at construction, so reassigning bookingId afterwards leaves it
     * unchanged.
     */
    override val payload: Map<String, String> = mapOf(BOOKING_ID to bookingId)
}

private const val BOOKING_ID = "booking_id"
