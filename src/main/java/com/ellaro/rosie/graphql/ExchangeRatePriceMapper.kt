/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.ExchangeRatePrice. map parses nothing
 * itself and hands the reader to the ExchangeRatePrice constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExchangeRatePriceMapper : ResponseFieldMapper<SearchRecommendationsQuery.ExchangeRatePrice> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.ExchangeRatePrice = SearchRecommendationsQuery.ExchangeRatePrice(responseReader)
}
