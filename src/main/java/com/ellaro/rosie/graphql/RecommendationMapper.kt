/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.Recommendation. map parses nothing
 * itself and forwards the reader to the Recommendation constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecommendationMapper : ResponseFieldMapper<SearchRecommendationsQuery.Recommendation> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Recommendation = SearchRecommendationsQuery.Recommendation(responseReader)
}
