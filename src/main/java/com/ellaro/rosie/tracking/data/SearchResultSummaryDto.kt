/*
 * Holds a flat snapshot of one search's result counts, cheapest price, departure-hour bounds,
 * sorting, status and offsite or provider flags; minPrice is the only nullable field.
 */
package com.ellaro.rosie.tracking.data

import com.ellaro.rosie.model.Price

data class SearchResultSummaryDto(
    val numberOfResults: Int,
    val sorting: String,
    val travelMode: String,
    val minPrice: Price?,
    val minDepartureHour: Int,
    val maxDepartureHour: Int,
    val lastSearchStatus: String,
    val numberOfBackendFilteredResults: Int,
    val actualNumberOfResults: Int,
    val numberOfFilteredResults: Int,
    val maxUpdatedAt: Long,
    val includeOffsite: Boolean,
    val containOffsite: Boolean,
    val containELProvider: Boolean
)
