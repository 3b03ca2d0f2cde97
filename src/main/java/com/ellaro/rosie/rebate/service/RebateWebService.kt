/*
 * Retrofit interface that POSTs search options as the request body to v5/rebate and returns the
 * route rebate list as an RxJava Single.
 */
package com.ellaro.rosie.rebate.service

import com.ellaro.rosie.rebate.model.RouteRebateListResponseDto
import com.ellaro.rosie.rebate.model.search.SearchOptions
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RebateWebService {
    @POST("v5/rebate")
    fun getRebateForRoute(@Body searchQuery: SearchOptions): Single<RouteRebateListResponseDto>
}
