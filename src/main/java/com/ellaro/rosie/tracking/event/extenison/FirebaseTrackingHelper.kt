/*
 * Builds a flat map of journey parameters for an analytics event from a search funnel. Route,
 * dates, passenger count and currency come from the legs and the trigger model. The value and
 * provider fields come from the selected offer when there is one, otherwise from a leg price.
 */
package com.ellaro.rosie.tracking.event.extenison

import com.ellaro.rosie.search.model.SearchFunnelModel

fun SearchFunnelModel.firebaseJourneyParams(): Map<String, Any> {
    // With no outbound leg there is nothing to describe, so the caller gets an empty map.
    val outBoundLeg = this.outboundLeg ?: return mapOf()
    // A one-way search has no inbound leg, so the outbound leg stands in for the currency and the
    // fallback price.
    val inBoundLeg = this.inboundLeg ?: outBoundLeg
    val searchIdString = this.searchId.orEmpty()
    val departureCityName = outBoundLeg.fromPosition.displayName.orEmpty()
    val arrivalCityName = outBoundLeg.toPosition.displayName.orEmpty()
    val currencyName = inBoundLeg.price.currency?.name.orEmpty()
    val offer = this.offer

    return mutableMapOf<String, Any>(
        "SearchId" to searchIdString,
        "origin" to outBoundLeg.fromPosition.positionId,
        "DepartureCityName" to departureCityName,
        "start_date" to outBoundLeg.getDepartureDatetime().toIso8601String(),
        "destination" to outBoundLeg.toPosition.positionId,
        "ArrivalCityName" to arrivalCityName,
        "number_of_passengers" to searchTriggerModel.passengers.size(),
        "currency" to currencyName
    ).apply {
        if (inboundLeg != null) {
            put("end_date", inBoundLeg.getArrivalDatetime().toIso8601String())
        }
        if (offer != null) {
            put("value", offer.price.cents)
            put("travel_class", offer.providerName.orEmpty())
            put("ProviderCode", offer.providerCode.orEmpty())
        } else {
            // Without an offer, fall back to the price of the inbound leg (or the outbound one if there is none).
            put("value", inBoundLeg.price.cents)
        }
    }

}
