/*
 * Loads trending destinations and the recommendations for one search from the remote API. It adds
 * the current locale and fixed link-type values itself, so callers pass only a search id or
 * nothing. Each call returns an Rx Single for the caller to subscribe to.
 */
package com.ellaro.rosie.recommendations.data

import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.recommendations.data.api.RecommendationsApi
import com.ellaro.rosie.recommendations.model.dto_v3.recommendations.SearchClusterDtoV3
import com.ellaro.rosie.recommendations.model.dto_v3.trending.TrendingDestinationsDtoV3

import io.reactivex.Single

class RecommendationsRepository(
    private val recommendationsApi: RecommendationsApi,
    private val locale: OmioLocale
) {

    fun getTrendingDestinations(): Single<TrendingDestinationsDtoV3> {
        return recommendationsApi.getTrendingDestinations(
            locale.locale,
            LINK_TYPES_VALUE,
            DEEPLINK_TYPE_VALUE
        )
    }

    /**
     * The search id becomes part of the URL path, and the results are capped at
     * RECOMMENDATIONS_LIMIT, which is ten.
     */
    fun searchRecommendations(searchId: String): Single<SearchClusterDtoV3> {
        return recommendationsApi.getRecommendations(
            searchId,
            locale.locale,
            LINK_TYPES_VALUE,
            DEEPLINK_TYPE_VALUE,
            RECOMMENDATIONS_LIMIT
        )
    }

    companion object {
        /**
         * These two values are sent as the linkTypes and lt query parameters of both calls.
         */
        private const val LINK_TYPES_VALUE = "app"
        private const val DEEPLINK_TYPE_VALUE = "APP"

        private const val RECOMMENDATIONS_LIMIT = 10
    }
}
