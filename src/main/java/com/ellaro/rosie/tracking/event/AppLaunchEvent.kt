/*
 * Firebase event named app_init with an empty parameter map; every instance is identical.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class AppLaunchEvent : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "app_init"
    override val firebaseEventParams: Map<String, Any> = mapOf()
}
