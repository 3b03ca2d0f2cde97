/*
 * Firebase event add_return_shown with an empty parameter map; every instance is identical.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class BookingAddReturnEvent : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "add_return_shown"
    override val firebaseEventParams: Map<String, Any> = mapOf()
}
