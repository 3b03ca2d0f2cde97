/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.Price by forwarding the response reader
 * directly to the Price constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceMapper : ResponseFieldMapper<SearchRecommendationsQuery.Price> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Price = SearchRecommendationsQuery.Price(responseReader)
}
