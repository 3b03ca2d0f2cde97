/*
 * Builds one analytics event for both Firebase and Adjust from a single SearchFunnelModel,
 * computing every parameter map once during construction. Firebase gets the journey parameters.
 * Adjust callback parameters merge journey and Facebook-style parameters, and the partner
 * parameters are a copy of those callbacks without excludedPartnerKeys. Collection of location and
 * session partner parameters is switched on.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.adjustFacebookParams
import com.ellaro.rosie.tracking.event.extenison.adjustJourneyParams
import com.ellaro.rosie.tracking.event.extenison.firebaseJourneyParams
import com.ellaro.rosie.tracking.event.extenison.excludedPartnerKeys

class OpenBCPEvent(val searchFunnelModel: SearchFunnelModel) : AdjustDispatchedEvent,
    FirebaseDispatchedEvent {

    // FirebaseDispatchedEvent
    override val firebaseEventName: String = "view_item"
    override val firebaseDeprecatedEventName: String = "OpenBCP"
    override val firebaseEventParams: Map<String, Any> = searchFunnelModel.firebaseJourneyParams()

    // AdjustDispatchedEvent
    override val adjustEventName: String = "t2z43n"
    override val adjustCallbackParams: Map<String, Any> = prepareCallbackParams()

    /**
     * This relies on adjustCallbackParams already being set, so it must stay declared below it,
     * because property initializers run in declaration order.
     */
    override val adjustPartnerParams = mutableMapOf<String, Any>().apply {
        adjustCallbackParams.forEach {
            if (!excludedPartnerKeys.contains(it.key)) {
                this[it.key] = it.value
            }
        }
    }

    override val enableCollectingLocationParams = true

    override val enableCollectingSessionPartnerParams = true


    fun prepareCallbackParams(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {

            // Falls back to "EUR" when the outbound leg, its price or its currency is null.
            // Facebook params are added last, so on a shared key their value replaces the journey
            // value.
            val currency = searchFunnelModel.outboundLeg?.price?.currency?.name ?: "EUR"
            putAll(searchFunnelModel.adjustJourneyParams())
            putAll(searchFunnelModel.searchTriggerModel.adjustFacebookParams(currency))
        }
    }
}
