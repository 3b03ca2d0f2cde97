/*
 * Sets the fields an event must provide to be sent to Snowplow: a page as category, an action,
 * optional label, property and number, and its contexts.
 */
package com.ellaro.rosie.tracking.analytics.event.base

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

// only snowplow dispatched events must inherit this interface
interface SnowplowDispatchedEvent : Event {
    val category: Page
    val action: Action
    val label: String?
    val property: String?
    val value: Double?
    val eventSpecificContexts: List<SnowplowContext>
    /**
     * Unlike eventSpecificContexts, which carries context objects, this names only context types.
     */
    val includedContexts: List<SnowplowContextType>
}
