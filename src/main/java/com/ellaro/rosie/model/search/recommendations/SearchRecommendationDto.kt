package com.ellaro.rosie.model.search.recommendations

/**
 * A destination recommended for a search (searchRecommendations query), with its prices.
 */
data class SearchRecommendationDto(
    val position: Position?,
    val exchangeRatePrices: List<ExchangeRatePrice?>?
) {
    data class Position(
        val id: String?,
        val image: String?,
        val name: String?
    )
}
