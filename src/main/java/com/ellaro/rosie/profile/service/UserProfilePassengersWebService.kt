/*
 * Retrofit call that fetches the passengers of the signed-in user as one RxJava emission, sent
 * with the v1 API-version header.
 */
package com.ellaro.rosie.profile.service

import com.ellaro.rosie.profile.data.PassengerServiceDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface UserProfilePassengersWebService {
    @Headers("x-api-version: v1")
    @GET("users/me/passengers")
    fun getPassengers(): Single<ArrayList<PassengerServiceDto>>
}
