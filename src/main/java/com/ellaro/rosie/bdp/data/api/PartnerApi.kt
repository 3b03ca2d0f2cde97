/*
 * Fetches partner experiences for a booking in one suspend GET, with booking id, trip direction
 * and language as query parameters. There is no Response wrapper, so a non-success status is
 * thrown to the caller.
 */
package com.ellaro.rosie.bdp.data.api

import com.ellaro.rosie.bdp.data.model.PartnerResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PartnerApi {

    @GET("trip-partners-integration/v1/experience")
    suspend fun fetchExperiences(
        @Query("bookingId") bookingId: String,
        @Query("direction") tripDirection: String,
        @Query("language") language: String
    ): PartnerResponse

}
