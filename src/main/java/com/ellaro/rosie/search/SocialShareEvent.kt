/*
 * Defines the Adjust event sent for a social share, with empty callback params and session partner
 * params collection turned off.
 */
package com.ellaro.rosie.search

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class SocialShareEvent : AdjustDispatchedEvent {
    override val enableCollectingSessionPartnerParams: Boolean = false
    override val adjustEventName: String = "a7qh98"
    override val adjustCallbackParams: Map<String, Any> = mapOf()
}
