/*
 * Describes one analytics event sent through Snowplow, built from a Page category and an Action
 * with optional label, property, value and contexts.
 */
package com.ellaro.rosie.tracking.analytics.event

import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.event.base.SnowplowDispatchedEvent
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

/**
 * Only category and action are required; the other fields default to null or to empty lists.
 */
data class ContentViewEvent(
    override val category: Page,
    override val action: Action,
    override val label: String? = null,
    override val property: String? = null,
    override val includedContexts: List<SnowplowContextType> = emptyList(),
    override val eventSpecificContexts: List<SnowplowContext> = emptyList(),
    override val value: Double? = null
) : SnowplowDispatchedEvent
