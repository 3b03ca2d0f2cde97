/*
 * Holds a search response: recommendation and itinerary lists, lookup maps keyed by string ids,
 * and the query that produced it.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import com.ellaro.rosie.model.CompanyDtoV5
import com.ellaro.rosie.model.PositionDtoV5

class SearchResultDtoV5 {

    var recommendations: ArrayList<RecommendationsDtoV5>? = null

    var itineraries: ArrayList<ItenerariesDtoV5>? = null

    var positions: Map<String, PositionDtoV5>? = null

    var currencies: Map<String, CurrencyDtoV5>? = null

    var segmentDetails: Map<String, SegmentDetailsDtoV5>? = null

    var stats: StatsDtoV5? = null

    var query: SearchQueryDtoV5? = null

    var companies: Map<String, CompanyDtoV5>? = null

    var serviceVersion: String? = null

    var outbounds: Map<String, TripDetailsDtoV5>? = null

    var inbounds: Map<String, TripDetailsDtoV5>? = null

    var sortVariants: Map<String, LongArray>? = null

    /**
     * Returns journeyId's position in the "smart" variant, or -1 when sortVariants or that entry
     * is missing or the id is absent; with smart=[42,7,13], sortIndex(7) is 1 and sortIndex(99) is
     * -1.
     */
    fun sortIndex(journeyId: Long): Int {
        return sortVariants?.get("smart")?.indexOf(journeyId) ?: -1
    }
}
