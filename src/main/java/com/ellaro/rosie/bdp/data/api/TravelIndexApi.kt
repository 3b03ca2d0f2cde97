/*
 * Retrofit interface for the travel index service. Both suspend functions send their arguments as
 * query parameters and return the parsed response body.
 */
package com.ellaro.rosie.bdp.data.api

import com.ellaro.rosie.bdp.data.model.ProvidersResponse
import com.ellaro.rosie.bdp.data.model.RestrictionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TravelIndexApi {

    /**
     * The origin and destination country codes are sent as oCountryCode and dCountryCode.
     */
    @GET("api/1.1/restrictions")
    suspend fun fetchRestrictions(@Query("oCountryCode") originCountryCode: String,
                                   @Query("dCountryCode") destinationCountryCode: String,
                                   @Query("languageCode") languageCode: String): RestrictionsResponse

    /**
     * All provider codes go in one string, and the response is parsed into a list.
     */
    @GET("api/1.1/providers")
    suspend fun fetchProviders(@Query("codes") providers: String,
                               @Query("languageCode") languageCode: String): List<ProvidersResponse>
}
