/*
 * Builds the Adjust on-site clickout event from a search funnel model and an optional clickout id.
 * Callback parameters merge the journey, offer and Facebook-style maps, and the clickout uuid is
 * added last. Partner parameters are that same map minus the excluded partner keys.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.adjustFacebookParams
import com.ellaro.rosie.tracking.event.extenison.adjustJourneyParams
import com.ellaro.rosie.tracking.event.extenison.adjustOfferParams
import com.ellaro.rosie.tracking.event.extenison.excludedPartnerKeys

class ClickoutOnSiteEvent(
    private val clickoutId: String?,
    private val searchFunnelModel: SearchFunnelModel
) : AdjustDispatchedEvent {
    override val adjustEventName = "a8rgs6"
    override val adjustCallbackParams: Map<String, Any> = prepareCallbackParams()
    /**
     * Reads adjustCallbackParams, so it must stay declared after it; if it were moved above, that
     * property would still be null when this initializer runs.
     */
    override val adjustPartnerParams =
        adjustCallbackParams.filterNot { (key, _) -> key in excludedPartnerKeys }

    override val enableCollectingLocationParams: Boolean = true
    override val enableCollectingSessionPartnerParams: Boolean = true

    private fun prepareCallbackParams(): Map<String, Any> {
        val eventParams = mutableMapOf<String, Any>()
        val currency = searchFunnelModel.outboundLeg?.price?.currency?.name ?: "EUR"
        eventParams.putAll(searchFunnelModel.adjustJourneyParams())
        eventParams.putAll(searchFunnelModel.adjustOfferParams())
        eventParams.putAll(searchFunnelModel.searchTriggerModel.adjustFacebookParams(currency))

        // A null clickoutId leaves clickout_uuid out; otherwise it overwrites any clickout_uuid
        // key from the merged maps.
        clickoutId?.let { eventParams["clickout_uuid"] = it }
        return eventParams
    }
}
