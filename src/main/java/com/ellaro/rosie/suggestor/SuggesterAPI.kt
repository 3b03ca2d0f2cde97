/*
 * Retrofit endpoints for position lookups, each returning a Single list of positions. Three share
 * the v5/position path and differ only in the query sent: term, coordinates or id. The fourth
 * fetches destinations for a position id.
 */
package com.ellaro.rosie.suggestor

import com.ellaro.rosie.wsclient.model.dto.PositionDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggesterAPI {

    @GET("v5/position")
    fun listPositions(@Query("locale") locale: String?, @Query("term") term: String): Single<List<PositionDto>>

    @GET("v5/position")
    fun listPositionsFromLocation(@Query("locale") locale: String?, @Query("latitude") lat: String, @Query("longitude") long: String): Single<List<PositionDto>>

    @GET("v5/position")
    fun getPositionById(@Query("locale") locale: String?, @Query("id") id: Long): Single<List<PositionDto>>

    @GET("v5/position/destination")
    fun getDestinationsByPositionId(@Query("locale") locale: String?, @Query("id") id: Long): Single<List<PositionDto>>
}
