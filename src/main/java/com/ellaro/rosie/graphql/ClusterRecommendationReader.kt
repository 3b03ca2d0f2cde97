/*
 * Builds one Recommendation from an object reader by passing it to the Recommendation constructor.
 * ClusterRecommendationsReader calls it for each list element.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Recommendation

internal object ClusterRecommendationReader : Function1<ResponseReader, Recommendation> {
  override fun invoke(reader: ResponseReader): Recommendation {
    return Recommendation(reader)
  }
}
