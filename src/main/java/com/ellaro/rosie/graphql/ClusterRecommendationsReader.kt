/*
 * Reads one element of a recommendations list. The list-item reader reads the element as an
 * object, and ClusterRecommendationReader turns that object's reader into a Recommendation.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Recommendation

internal object ClusterRecommendationsReader : Function1<ResponseReader.ListItemReader, Recommendation> {
    override fun invoke(reader: ResponseReader.ListItemReader): Recommendation {
        return reader.readObject<Recommendation>(ClusterRecommendationReader)
    }
}
