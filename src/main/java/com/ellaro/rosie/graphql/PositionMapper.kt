/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.Position by forwarding the response
 * reader directly to the Position constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PositionMapper : ResponseFieldMapper<SearchRecommendationsQuery.Position> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Position = SearchRecommendationsQuery.Position(responseReader)
}
