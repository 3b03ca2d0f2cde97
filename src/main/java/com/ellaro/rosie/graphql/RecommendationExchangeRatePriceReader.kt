/*
 * Builds one ExchangeRatePrice from an object reader. RecommendationExchangeRatePricesReader calls
 * it for each element of a price list.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.ExchangeRatePrice

internal object RecommendationExchangeRatePriceReader : Function1<ResponseReader, ExchangeRatePrice> {
  override fun invoke(reader: ResponseReader): ExchangeRatePrice {
    return ExchangeRatePrice(reader)
  }
}
