/*
 * An Adjust-only event with no callback parameters. Session partner collection starts off and,
 * being a var, can be switched later.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class SocialShareEvent : AdjustDispatchedEvent {
    override val adjustEventName: String = "a7qh98"

    override var enableCollectingSessionPartnerParams: Boolean = false

    override val adjustCallbackParams: Map<String, Any> = mapOf()
}
