/*
 * Reports an inbox's unread count as an integer value.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val unread_count = "unread_count"

/**
 * Data-class equality depends only on unreadCount, and the payload is fixed when the object is
 * created.
 */
data class InboxContext(private val unreadCount: Int) : SnowplowContext {

    override val type: SnowplowContextType = SnowplowContextType.INBOX_CONTEXT
    override val payload: Map<String, Int> = mapOf(unread_count to unreadCount)
}
