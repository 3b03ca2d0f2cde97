/*
 * Reads one element of a cluster list: it asks the list-item reader for an object and converts
 * that object with SearchRecommendationsClusterReader.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Cluster

internal object SearchRecommendationsClustersReader : Function1<ResponseReader.ListItemReader, Cluster> {
    override fun invoke(reader: ResponseReader.ListItemReader): Cluster {
        return reader.readObject<Cluster>(SearchRecommendationsClusterReader)
    }
}
