package com.ellaro.rosie.tracking.analytics.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

/**
 * Represents a Firebase Analytics event to be dispatched by Firebase.
 */
data class ExperimentActivationEvent(
    override val firebaseEventName: String,
    override val firebaseEventParams: Map<String, Any> = mapOf()
) : FirebaseDispatchedEvent
