/*
 * Firebase event click_new_ticket_view with no parameters; all instances produce an identical name
 * and map.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class OpenTicketDetailsEvent : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "click_new_ticket_view"
    override val firebaseEventParams: Map<String, Any> = mapOf()
}
