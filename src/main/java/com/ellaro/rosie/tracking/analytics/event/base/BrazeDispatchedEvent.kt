/*
 * Event contract whose implementers must supply a name; params and attributes default to empty
 * maps and purchase defaults to null.
 */
package com.ellaro.rosie.tracking.analytics.event.base

interface BrazeDispatchedEvent : Event {
    val brazeEventName: String
    val brazeEventParams: Map<String, Any?>
        get() = emptyMap()
    val purchase: BrazePurchase?
        get() = null
    val brazeEventAttributes: Map<String, Any?>
        get() = emptyMap()
}
