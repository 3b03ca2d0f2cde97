package com.ellaro.rosie.search.recommendations

import com.ellaro.rosie.data.config.RemoteConfigTracker
import com.ellaro.rosie.model.search.recommendations.ExchangeRatePrice
import com.ellaro.rosie.model.search.recommendations.SearchClusterDto
import com.ellaro.rosie.model.search.recommendations.SearchRecommendationDto
import io.reactivex.Single

/**
 * Recommended destination groups for a search; the experiments the answer names are handed to
 * the remote config tracker.
 */
class ClusterRecommendationsRepository(
    private val remoteSource: ClusterRecommendationsRemoteSource,
    private val remoteConfigTracker: RemoteConfigTracker
) {

    fun searchRecommendations(searchId: String): Single<List<SearchClusterDto>> =
        remoteSource.searchRecommendations(searchId).map { answer ->
            answer.experiments?.filterNotNull()?.forEach { experiment ->
                if (experiment.label != null && experiment.bucket != null) {
                    remoteConfigTracker.addExperiment(experiment.label, experiment.bucket)
                }
            }
            answer.clusters.orEmpty().filterNotNull().map { cluster ->
                SearchClusterDto(
                    SearchClusterDto.Meta(cluster.meta?.id, cluster.meta?.name),
                    cluster.recommendations?.filterNotNull()?.map { recommendation ->
                        SearchRecommendationDto(
                            recommendation.position?.let { SearchRecommendationDto.Position(it.id, it.image, it.name) },
                            recommendation.exchangeRatePrices?.map { price ->
                                price?.let { ExchangeRatePrice(it.currency, it.lowestUnitValue) }
                            }
                        )
                    }
                )
            }
        }
}
