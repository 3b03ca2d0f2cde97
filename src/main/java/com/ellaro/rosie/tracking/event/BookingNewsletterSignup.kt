/*
 * Declares a Braze-dispatched event that carries only the fixed name app_booking_nl_sign_up.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.BrazeDispatchedEvent

class BookingNewsletterSignup : BrazeDispatchedEvent {
    override val brazeEventName = "app_booking_nl_sign_up"
}
