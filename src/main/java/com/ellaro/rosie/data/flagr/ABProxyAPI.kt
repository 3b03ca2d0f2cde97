/*
 * Retrofit interface: a suspending POST that puts userId into the path, sends params as the body,
 * and adds a fixed client header.
 */
package com.ellaro.rosie.data.flagr

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ABProxyAPI {

    @POST("users/{userId}/assignments")
    @Headers("X-EllaRo-Client: Android")
    suspend fun assignments(
        @Body params: OmioRemoteConfigService.ABProxyParams,
        @Path("userId") userId: String
    ): AssignmentsResponse

}
