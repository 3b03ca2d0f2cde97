/*
 * Retrofit endpoints that all read the same journeys resource and return an RxJava Single of a
 * journey list. They look journeys up by an Authorization header token, or by email paired with a
 * provider PNR or a booking id.
 */
package com.ellaro.rosie.tickets.data.api

import com.ellaro.rosie.tickets.JourneyResultDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TicketsApi {
    @GET("journeys")
    fun getTickets(@Header("Authorization") token: String): Single<List<JourneyResultDto>>

    @GET("journeys")
    fun getTicketsWithPnr(@Query("email") email: String, @Query("provider_pnr") pnr: String): Single<List<JourneyResultDto>>

    @GET("journeys")
    fun getTicketsWithBookingId(@Query("email") email: String, @Query("booking_id") bookingId: String): Single<List<JourneyResultDto>>
}
