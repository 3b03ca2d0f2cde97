/*
 * Adapts Apollo's ResponseFieldMapper to SearchRecommendationsQuery.Cluster by handing the
 * response reader straight to the Cluster constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ClusterMapper : ResponseFieldMapper<SearchRecommendationsQuery.Cluster> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Cluster = SearchRecommendationsQuery.Cluster(responseReader)
}
