/*
 * Models one trending entry: deep links, exchange-rate prices, a position, and a departure date
 * kept as a raw string.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.ellaro.rosie.model.search.recommendations.ExchangeRatePrice
import com.google.gson.annotations.SerializedName

data class Recommendation(
    @SerializedName("deepLinks")
    val deepLinks: DeepLinks,
    @SerializedName("departureDate")
    val departureDate: String,
    @SerializedName("exchangeRatePrices")
    val exchangeRatePrices: List<ExchangeRatePrice>,
    @SerializedName("position")
    val position: TrendingDestinationsPositionDtoV3,
    @SerializedName("price")
    val price: Price?
)
