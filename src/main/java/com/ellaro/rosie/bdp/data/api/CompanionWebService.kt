/*
 * Declares the Retrofit endpoints of the booking companion service, each keyed by a bookingId path
 * segment and an instanceId header. Most booking calls exist twice: an RxJava form returning
 * Single or Completable, and a suspend form returning a raw Response so the caller can inspect
 * status and body. One path, "booking/{bookingId}", serves reading (GET), subscribing (POST) and
 * unsubscribing (DELETE), so the HTTP method alone selects the action.
 */
package com.ellaro.rosie.bdp.data.api

import com.ellaro.rosie.companion.v2.dto.ContributionDto
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CompanionWebService {

    @GET("booking/{bookingId}")
    fun getAllSegmentsByBookingId(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String
    ): Single<SegmentsResponse>

    @DELETE("booking/{bookingId}")
    fun unSubscribleNotificationByBookingId(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String,
    ): Completable

    @POST("booking/{bookingId}")
    fun subscribeToBookingByBookingId(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String,
    ): Single<SegmentsResponse>

    /**
     * Posts a contribution for the booking as the request body, and only completion or error is
     * reported back.
     */
    @POST("crowdsourcing/{bookingId}")
    fun crowdsourcing(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String,
        @Body contributionDto: ContributionDto,
    ): Completable

    /** New Smart Companion APIs **/
    @POST("booking/{bookingId}")
    suspend fun subscribeToBookingByBookingIdNew(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String,
    ): Response<SegmentsResponse?>

    /**
     * The body type is Void?, so no content is read and only the Response status matters.
     */
    @DELETE("booking/{bookingId}")
    suspend fun unSubscribleNotificationByBookingIdNew(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String,
    ): Response<Void?>

    @GET("booking/{bookingId}")
    suspend fun getSegmentsByBookingId(
        @Header("instanceId") instanceId: String,
        @Path("bookingId") bookingId: String
    ): Response<SegmentsResponse?>
}
