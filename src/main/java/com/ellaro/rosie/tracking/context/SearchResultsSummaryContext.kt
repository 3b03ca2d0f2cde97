/*
 * Wraps a search results summary as a SEARCH_RESULT_SUMMARY tracking context, copying its fields
 * into a payload map under fixed keys. Price keys are added only when the summary has a minimum
 * price.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.data.SearchResultSummaryDto

private const val NUMBER_OF_RESULTS_KEY = "number_of_results"
private const val SORTING_KEY = "sorting"
private const val TRAVEL_MODE_KEY = "travel_mode"
private const val MIN_DEPARTURE_HOUR_KEY = "min_departure_hour"
private const val MAX_DEPARTURE_HOUR = "max_departure_hour"
private const val ACTUAL_NUMBER_OF_RESULTS = "actual_number_of_results"
private const val NUMBER_OF_BACKEND_FILTERED_RESULTS_KEY = "number_of_backend_filtered_results"
private const val LAST_SEARCH_STATUS_KEY = "last_search_status"
private const val MAX_UPDATED_AT_KEY = "max_updated_at"
private const val INCLUDE_OFFSITE_KEY = "include_offsite"
private const val CONTAINS_OFFSITE_KEY = "contains_offiste"
private const val CONTAINS_EL_PROVIDER_KEY = "contains_el_provider"
private const val MIN_PRICE_IN_CENTS_KEY = "min_price_in_cents"
private const val CURRENCY_KEY = "currency"

/**
 * The payload takes the summary's values once, at construction, and is not rebuilt afterwards.
 */
class SearchResultsSummaryContext(val summaryDto: SearchResultSummaryDto) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.SEARCH_RESULT_SUMMARY

    /**
     * Kept mutable so the init block can add price entries; this initializer runs first because it
     * is declared above init.
     */
    override val payload = mutableMapOf<String, Any>(
        NUMBER_OF_RESULTS_KEY to summaryDto.numberOfResults,
        SORTING_KEY to summaryDto.sorting,
        TRAVEL_MODE_KEY to summaryDto.travelMode,
        MIN_DEPARTURE_HOUR_KEY to summaryDto.minDepartureHour,
        MAX_DEPARTURE_HOUR to summaryDto.maxDepartureHour,
        ACTUAL_NUMBER_OF_RESULTS to summaryDto.actualNumberOfResults,
        NUMBER_OF_BACKEND_FILTERED_RESULTS_KEY to summaryDto.numberOfBackendFilteredResults,
        LAST_SEARCH_STATUS_KEY to summaryDto.lastSearchStatus,
        MAX_UPDATED_AT_KEY to summaryDto.maxUpdatedAt,
        INCLUDE_OFFSITE_KEY to summaryDto.includeOffsite,
        CONTAINS_OFFSITE_KEY to summaryDto.containOffsite,
        CONTAINS_EL_PROVIDER_KEY to summaryDto.containELProvider
    )

    init {
        // When minPrice is null, neither price key is set. Otherwise cents is narrowed to Int and
        // a missing currency becomes an empty string.
        summaryDto.minPrice?.apply {
            payload[MIN_PRICE_IN_CENTS_KEY] = cents.toInt()
            payload[CURRENCY_KEY] = currency?.name ?: ""
        }
    }
}
