/*
 * Retrofit declarations for the recommendation endpoints. Each request carries an x-api-version
 * header of 3 and returns an Rx Single of its DTO.
 */
package com.ellaro.rosie.recommendations.data.api

import com.ellaro.rosie.recommendations.model.dto_v3.recommendations.SearchClusterDtoV3
import com.ellaro.rosie.recommendations.model.dto_v3.trending.TrendingDestinationsDtoV3

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface RecommendationsApi {

    /**
     * The relative path resolves against the Retrofit base URL, and searchId is substituted into
     * it. The deeplinkGeneration argument travels as the short lt query parameter.
     */
    @GET("search/{searchId}/search-recommendations")
    @Headers("x-api-version: 3")
    fun getRecommendations(
        @Path("searchId") searchId: String,
        @Query("locale") locale: String,
        @Query("linkTypes") linkTypes: String,
        @Query("lt") deeplinkGeneration: String,
        @Query("limit") limit: Int
    ): Single<SearchClusterDtoV3>

    /**
     * Takes the same locale, linkTypes and lt query parameters as getRecommendations, without the
     * search id and limit.
     */
    @GET("trending-destinations")
    @Headers("x-api-version: 3")
    fun getTrendingDestinations(
        @Query("locale") locale: String,
        @Query("linkTypes") linkTypes: String,
        @Query("lt") deeplinkGeneration: String
    ): Single<TrendingDestinationsDtoV3>
}
