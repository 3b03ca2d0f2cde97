/*
 * Builds one Cluster from an object reader. SearchRecommendationsClustersReader calls it for each
 * element of a cluster list.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Cluster

internal object SearchRecommendationsClusterReader : Function1<ResponseReader, Cluster> {
  override fun invoke(reader: ResponseReader): Cluster {
    return Cluster(reader)
  }
}
