/*
 * Firebase event named RetrieveButtonClickedEvent, matching the class name, sent with an empty
 * parameter map.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class RetrieveButtonClickedEvent : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "RetrieveButtonClickedEvent"
    override val firebaseEventParams: Map<String, Any> = mapOf()
}
