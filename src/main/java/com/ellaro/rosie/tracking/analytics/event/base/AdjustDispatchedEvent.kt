package com.ellaro.rosie.tracking.analytics.event.base

/**
 * Marks an event as one that should be dispatched to [Adjust SDK]
 */
interface AdjustDispatchedEvent : Event {
	val adjustEventName: String
	val adjustPartnerParams: Map<String, Any?> get() = emptyMap()
	/**
	 * No default here, so every implementing event must supply its callback params, even if empty.
	 */
	val adjustCallbackParams: Map<String, Any?>
	/**
	 * Must be set by each event; partner and location params are off by default.
	 */
	val enableCollectingSessionPartnerParams: Boolean
	val enableCollectingLocationParams: Boolean get() = false
	val adjustRevenue: Revenue? get() = null
}
