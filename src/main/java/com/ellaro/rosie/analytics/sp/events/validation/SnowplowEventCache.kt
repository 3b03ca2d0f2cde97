/*
 * Contract for storing, listing and clearing Snowplow events kept for validation.
 */
package com.ellaro.rosie.analytics.sp.events.validation

import com.ellaro.rosie.analytics.sp.events.model.SnowplowEvent

interface SnowplowEventCache {
    fun save(snowplowEventWrapper: SnowplowEventWrapper)
    fun clear()
    fun fetchAll(): List<SnowplowEvent>
}
