/*
 * Retrofit endpoints for looking up positions. Four of them return RxJava Singles, and the
 * nearby-station lookup is a suspend function. Three methods share the v5/position path and differ
 * only in their query parameters.
 */
package com.ellaro.rosie.search.editor.suggester

import com.ellaro.rosie.model.PositionDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface SuggesterAPI {
    @GET("v5/position/destination")
    fun getDestinationsByPositionId(@Query("locale") language: String, @Query("id") id: Long): Single<List<PositionDto>>

    /**
     * Retrofit leaves out null query parameters, so departureId and types are sent only when
     * given.
     */
    @GET("v5/position")
    fun listPositions(@Query("locale") language: String, @Query("term") positionPartial: String, @Query("departureId") departureId: Long?, @Query("types") types: String?): Single<List<PositionDto>>

    @GET("v5/position")
    fun listPositionsFromLocation(@Query("locale") language: String, @Query("latitude") latitude: String, @Query("longitude") longitude: String): Single<List<PositionDto>>

    @GET("v5/position")
    fun getPositionById(@Query("locale") language: String, @Query("id") id: Long): Single<List<PositionDto>>

    /**
     * Callers that omit the defaults ask for up to 19 popular train stations.
     */
    @GET("v5/geo-match")
    suspend fun getNearByStations(
        @Query("locale") language: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxNumberOfResults") maxNumberOfResults: Int = 19,
        @Query("positionTypes") positionTypes: String = "trainStation",
        @Query("includeOnlyPopularPositions") includeOnlyPopularPositions: Boolean = true
    ): List<PositionDto>
}
