/*
 * Contract for passing Snowplow PageView and Structured events to a dispatcher apart from the
 * general Event path.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import com.snowplowanalytics.snowplow.event.PageView
import com.snowplowanalytics.snowplow.event.Structured

interface SnowplowDeprecatedEventsDispatcher {

    fun trackDeprecatedEvent(event: PageView)

    fun trackDeprecatedEvent(event: Structured)
}
