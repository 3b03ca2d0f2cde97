/*
 * Supplies the client and session identifiers for each event.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val CLIENT_ID = "client_id"
private const val SESSION_ID = "session_id"

class EllaroTrackingIdsContext(var clientID: String) : SnowplowContext {

    override val isOptional: Boolean = false
    override val type = SnowplowContextType.ELLARO_TRACKING_IDS_CONTEXT
    /**
     * A getter rather than a stored map, so each read picks up the current clientID after it is
     * reassigned. The session entry is always an empty string.
     */
    override val payload: Map<String, Any>
        get() = mapOf(CLIENT_ID to clientID, SESSION_ID to "")
}
