/*
 * Turns a search funnel model into flat string-keyed maps for Braze events. The booking map holds
 * passenger counts, the booking id and city details from the search trigger, and then merges in
 * the clickout map of leg, company and provider details.
 */
package com.ellaro.rosie.tracking.event.extenison

import com.ellaro.rosie.date.extension.toDeepLinkFormat
import com.ellaro.rosie.search.model.SearchFunnelModel

/**
 * Keys for an absent leg or offer are left out rather than filled with blanks; a missing display
 * name, company name or provider name yields an empty string.
 */
fun SearchFunnelModel.brazeClickoutParams(): Map<String, Any> =
    buildMap {
        outboundLeg?.let { outbound ->
            put("arrival_location_id", outbound.toPosition.positionId)
            put("arrival_location_name", outbound.toPosition.displayName.orEmpty())
            put("departure_location_id", outbound.fromPosition.positionId)
            put("departure_location_name", outbound.fromPosition.displayName.orEmpty())
            put("travel_mode", outbound.segmentType.queryMode)
            put("ob_company", outboundLeg!!.companyInfo.name.orEmpty())
            put("departure_date_deeplink", outboundLeg!!.getDepartureDatetime().toDeepLinkFormat())
        }
        inboundLeg?.let { inbound ->
            put("ib_company", inbound.companyInfo.name.orEmpty())
            put("arrival_date_deeplink", inbound.getArrivalDatetime().toDeepLinkFormat())
        }
        offer?.let {
            put("provider", it.providerName ?: "")
        }
    }

fun SearchFunnelModel.brazeBookingParams(bookingId: String): Map<String, Any> =
    buildMap {
        // Seniors count as adults and youths as children, so 2 adults, 1 senior and 1 youth give
        // adult_count 3 and child_count 1.
        put("adult_count", searchTriggerModel.passengers.getAdultsSize() + searchTriggerModel.passengers.getSeniorSize())
        put("child_count", searchTriggerModel.passengers.getYouthSize())

        put("booking_id", bookingId)

        put("arrival_city_id", searchTriggerModel.arrivalPosition.positionId)
        put("arrival_city_name", searchTriggerModel.arrivalPosition.displayName.orEmpty())
        put("arrival_country_code", searchTriggerModel.arrivalPosition.countryCode ?: "")

        put("departure_city_id", searchTriggerModel.departurePosition.positionId)
        put("departure_city_name", searchTriggerModel.departurePosition.displayName.orEmpty())
        put("departure_country_code", searchTriggerModel.departurePosition.countryCode ?: "")

        outboundLeg?.let {
            put("departure_date", it.getDepartureDatetime().toIso8601String())
        }
        put("round_trip", if (isRoundTrip) "roundTrip" else "oneWay")

        inboundLeg?.let { inbound ->
            put("arrival_date", inbound.getDepartureDatetime().toIso8601String())
        }

        // None of the clickout keys match the keys put above, so merging adds entries without
        // overwriting any.
        putAll(brazeClickoutParams())
    }
