/*
 * Retrofit calls used in order: the POST creates a context, then each GET takes a complete URL
 * through @Url that was read from the previous reply.
 */
package com.ellaro.rosie.search.editor.suggester.destination

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrieves top destinations for a given position id.
 */

interface DestinationXAPI {

  @POST("api/contexts")
  fun fetComponentsURL(@Body requestBody: ComponentsURLReq): Single<ComponentsURLResponse>

  @GET
  fun fetchComponents(@Url url: String): Single<ComponentsResponse>

  @GET
  fun fetchDestinations(@Url url: String): Single<DestinationXResponse>
}
