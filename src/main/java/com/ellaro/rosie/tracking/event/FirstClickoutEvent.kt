/*
 * Builds the Adjust first-clickout event the same way as the on-site clickout, except that fb_city
 * is dropped from the Facebook-style parameters. Callback parameters end with an optional clickout
 * uuid. Partner parameters are that map minus the excluded partner keys.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.adjustFacebookParams
import com.ellaro.rosie.tracking.event.extenison.adjustJourneyParams
import com.ellaro.rosie.tracking.event.extenison.adjustOfferParams
import com.ellaro.rosie.tracking.event.extenison.excludedPartnerKeys

class FirstClickoutEvent(
    private val clickoutId: String?,
    private val searchFunnelModel: SearchFunnelModel
) : AdjustDispatchedEvent {
    override val adjustEventName = "5naujh"
    override val adjustCallbackParams: Map<String, Any> = prepareCallbackParams()
    /**
     * Must stay below adjustCallbackParams, whose already-built map it filters.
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
        // Removes fb_city only from the Facebook-style map, so an fb_city key from the journey or
        // offer maps would still be sent; when only the Facebook map has it, the event carries
        // none.
        eventParams.putAll(
            searchFunnelModel.searchTriggerModel.adjustFacebookParams(currency)
                .minus("fb_city")
        )

        clickoutId?.let { eventParams["clickout_uuid"] = it }
        return eventParams
    }
}
