/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.SearchRecommendations. map parses
 * nothing itself and forwards the reader to the SearchRecommendations constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SearchRecommendationsMapper : ResponseFieldMapper<SearchRecommendationsQuery.SearchRecommendations> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.SearchRecommendations = SearchRecommendationsQuery.SearchRecommendations(responseReader)
}
