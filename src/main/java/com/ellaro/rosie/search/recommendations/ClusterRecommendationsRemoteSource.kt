package com.ellaro.rosie.search.recommendations

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.ellaro.rosie.graphql.SearchRecommendationsQuery
import io.reactivex.Single

/**
 * Asks the GraphQL gateway for the destinations recommended after a search.
 */
class ClusterRecommendationsRemoteSource(private val apolloClient: ApolloClient) {

    fun searchRecommendations(searchId: String): Single<SearchRecommendationsQuery.SearchRecommendations> =
        Rx2Apollo.from(apolloClient.query(SearchRecommendationsQuery(searchId, MAX_CLUSTERS)))
            .singleOrError()
            .map { response ->
                response.data?.searchRecommendations
                    ?: throw IllegalStateException("no recommendations for search $searchId")
            }

    companion object {
        private const val MAX_CLUSTERS = 3
    }
}
