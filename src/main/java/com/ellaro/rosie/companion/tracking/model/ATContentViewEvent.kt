/*
 * A mutable Snowplow-dispatched analytics event that carries a page, an action, an optional label,
 * property and value, and two context lists. It compares by value. category and action are
 * lateinit, so equals, hashCode and toString throw UninitializedPropertyAccessException until both
 * have been assigned.
 */
package com.ellaro.rosie.companion.tracking.model

import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.event.base.SnowplowDispatchedEvent
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

class ATContentViewEvent : SnowplowDispatchedEvent {
    override lateinit var category: Page
    override lateinit var action: Action
    override var label: String? = null
    override var property: String? = null
    override var value: Double? = null
    override var includedContexts: List<SnowplowContextType> = emptyList()
    override var eventSpecificContexts: List<SnowplowContext> = emptyList()

    /**
     * value is not compared, so two events that differ only in value are equal. hashCode also
     * skips value, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ATContentViewEvent) return false

        if (category != other.category) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (property != other.property) return false
        if (includedContexts != other.includedContexts) return false
        if (eventSpecificContexts != other.eventSpecificContexts) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the usual 31-multiplier combination over the same six fields that equals
        // checks. The null fallbacks never apply to the non-null lateinit fields.
        var result = category?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (property?.hashCode() ?: 0)
        result = 31 * result + (includedContexts?.hashCode() ?: 0)
        result = 31 * result + (eventSpecificContexts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ATContentViewEvent(category=$category, action=$action, label=$label, property=$property, includedContexts=$includedContexts, eventSpecificContexts=$eventSpecificContexts)"
    }


}
