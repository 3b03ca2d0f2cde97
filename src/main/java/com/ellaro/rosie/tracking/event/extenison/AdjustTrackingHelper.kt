/*
 * Shared builders for Adjust parameter maps. They cover keys kept out of partner parameters,
 * Facebook-style parameters from a search trigger, journey parameters from the selected legs, and
 * offer parameters from the selected offer.
 */
package com.ellaro.rosie.tracking.event.extenison

import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.wsclient.model.SearchMode

/**
 * These keys are stripped only from partner parameters; callback parameters still carry them.
 */
val excludedPartnerKeys = listOf("search_id", "ob_changes", "ob_duration_mn", "ib_changes", "ib_duration_mn",
        "ge_currency", "provider", "fare_type", "clickout_uuid", "voucher_amount", "voucher_code", "ticket_type")

/**
 * fb_content_id joins both position ids with an underscore, so ids 12 and 34 give "12_34"; a null
 * display name becomes an empty string.
 */
fun SearchTriggerModel.adjustFacebookParams(currency: String): Map<String, String> =
    mapOf("fb_content_type" to "['product','hotel','destination']",
        "fb_city" to (departurePosition.displayName ?: ""),
        "fb_content_id" to "${departurePosition.positionId}_${arrivalPosition.positionId}",
        "fb_currency" to currency
    )

fun SearchFunnelModel.adjustJourneyParams(): Map<String, Any> {
    if (outboundLeg == null) {
        return emptyMap()
    }

    // Repeats the check above to get a non-null local value for use below.
    val notNullOutboundLeg = outboundLeg ?: return emptyMap()
    // On one-way trips the outbound leg stands in for the inbound leg, so currency and default
    // price then come from the outbound leg.
    val notNullInboundLeg = inboundLeg ?: notNullOutboundLeg

    val EMPTY = ""
    val outboundLegParams = mapOf(
        "departure_position_id" to notNullOutboundLeg.fromPosition.positionId,
        "departure_date" to notNullOutboundLeg.getDepartureDatetime().toIso8601String(),
        "arrival_position_id" to notNullOutboundLeg.toPosition.positionId,
        "travel_mode" to notNullOutboundLeg.segmentType.queryMode,
        "ob_company" to (notNullOutboundLeg.companyInfo.name ?: EMPTY),
        "ob_changes" to notNullOutboundLeg.stop.stops,
        "ob_duration_mn" to notNullOutboundLeg.getDurationDto().duration,
        "round_trip" to if (isRoundTrip) "1" else "0",
        "nb_passengers" to searchTriggerModel.passengers.size(),
        "ge_currency" to (notNullInboundLeg.price.currency?.name ?: "EUR")
    )

    // One-way trips contribute no ib_ keys or return_date.
    val inboundLegParams = this.inboundLeg?.run {
        mapOf(
            "ib_company" to (companyInfo.name ?: EMPTY),
            "ib_changes" to stop.stops,
            "ib_duration_mn" to getDurationDto().duration,
            "return_date" to getDepartureDatetime().toIso8601String()
        )
    }.orEmpty()

    // When an offer is selected, the price comes from adjustOfferParams instead, taken from the
    // offer's own price.
    val defaultPriceParams = if (this.offer == null) {
        mapOf("price_euro_cents" to notNullInboundLeg.price.cents)
    } else {
        emptyMap()
    }

    // On a duplicate key the right-hand map would win, but these three maps share no keys.
    return outboundLegParams + inboundLegParams + defaultPriceParams
}

fun SearchFunnelModel.adjustOfferParams(): Map<String, Any> {
    val journey = this.inboundLeg ?: this.outboundLeg
    val searchMode = journey?.selectedJourneyDetails?.searchMode
    return mutableMapOf<String, Any>().apply {
        // Without an offer the result is an empty map.
        offer?.let {
            // A missing journey or missing journey details leaves searchMode null, which yields
            // "0".
            if (searchMode == SearchMode.multimode && (it.relatedTransportMode == TransportMode.train || it.relatedTransportMode == TransportMode.transit)) {
                put("isTransit", "1")
            } else {
                put("isTransit", "0")
            }

            put("provider", it.providerName.orEmpty())
            put("provider_code", it.providerIdentifier)
            put("fare_type", it.fareName)
            put("price_euro_cents", it.price.cents)
        }
    }
}
