/*
 * Snowplow context that attaches an experiment ID and variant name to tracked events; it is marked
 * as required rather than optional and reports the WASABI_CONTEXT type.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

class WasabiContext(
    private val experimentId: String,
    private val variantName: String
) : SnowplowContext {

    override val isOptional: Boolean = false

    override val type: SnowplowContextType =
        SnowplowContextType.WASABI_CONTEXT

    /**
     * The map is rebuilt on every read, and is_active is always sent as true alongside the two
     * constructor values.
     */
    override val payload: Map<String, Any>
        get() = mapOf(
            EXPERIMENT_ID to experimentId,
            VARIATION_NAME to variantName,
            IS_ACTIVE to true
        )

    companion object {
        const val EXPERIMENT_ID = "experiment_id"
        const val VARIATION_NAME = "variation_name"
        const val IS_ACTIVE = "is_active"
    }
}
