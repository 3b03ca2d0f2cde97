/*
 * Describes a Snowplow context by schema type and payload; it is optional unless an implementer
 * overrides isOptional.
 */
package com.ellaro.rosie.tracking.analytics.session

interface SnowplowContext : SessionProperties {
    val type: SnowplowContextType

    val payload: Map<String, Any>

    val isOptional: Boolean
        get() = true
}
