/*
 * Builds the SearchRecommendations object from a nested object reader by passing that reader to
 * the SearchRecommendations constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.SearchRecommendations

internal object DataSearchRecommendationsReader : Function1<ResponseReader, SearchRecommendations> {
  override fun invoke(reader: ResponseReader): SearchRecommendations {
    return SearchRecommendations(reader)
  }
}
