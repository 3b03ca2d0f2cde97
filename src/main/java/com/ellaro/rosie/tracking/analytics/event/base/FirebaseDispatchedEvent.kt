package com.ellaro.rosie.tracking.analytics.event.base

/**
 * Analytic event which should be dispatched by Firebase.
 */
interface FirebaseDispatchedEvent : Event {
    /**
     * Defaults to null, so implementers override it only when an older event name also applies.
     */
    val firebaseDeprecatedEventName: String?
        get() = null
    val firebaseEventName: String
    val firebaseEventParams: Map<String, Any>
}
