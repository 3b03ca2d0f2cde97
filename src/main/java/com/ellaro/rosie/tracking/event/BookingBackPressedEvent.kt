/*
 * Firebase event BookingBackPressed whose only parameter, under the key Action, is the action
 * string passed to the constructor.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class BookingBackPressedEvent(action: String) :
    FirebaseDispatchedEvent {
    override val firebaseEventName: String = "BookingBackPressed"
    override val firebaseEventParams: Map<String, Any> = mapOf("Action" to action)
}
