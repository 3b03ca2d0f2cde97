/*
 * Wraps an event name and two parameter maps from the React Native bridge as an
 * AdjustDispatchedEvent, with location and session partner params collection switched on.
 */
package com.ellaro.rosie.react.modules

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

internal class AdjustEvent(
    name: String,
    params: Map<String, Any>,
    partnerParams: Map<String, Any>
) : AdjustDispatchedEvent {
    override val enableCollectingLocationParams: Boolean = true
    override val enableCollectingSessionPartnerParams: Boolean = true
    override val adjustEventName: String = name
    override val adjustCallbackParams: Map<String, Any> = params
    override val adjustPartnerParams: Map<String, Any> = partnerParams
}
