/*
 * Tracks logout as an Adjust event whose only callback parameter is the user id; session partner
 * parameters are not collected.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class LogoutEvent(userId: String) : AdjustDispatchedEvent {
    override val enableCollectingSessionPartnerParams: Boolean = false
    override val adjustEventName = "wfusil"
    override val adjustCallbackParams: Map<String, Any> = mapOf("ellaro_user_id" to userId)
}
