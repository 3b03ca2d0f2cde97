/*
 * Retrofit declarations for the mobile-ticket server calls: claiming and releasing a device's
 * ownership of a ticket, activating a ticket, fetching ticket details by reference, and reading
 * reservations for a booking transaction. The Rx-returning calls send nothing until they are
 * subscribed to, and a non-success HTTP status reaches the subscriber as an error. Release is
 * declared twice on the same path: once as a Completable and once as a suspend call that returns
 * the raw Response.
 */
package com.ellaro.rosie.tickets.data.api

import com.ellaro.rosie.booking.bookingtransactionservice.dto.TicketReservationsDto
import com.ellaro.rosie.tickets.mticket.data.MTicketDetails
import com.ellaro.rosie.tickets.mticket.data.TicketActivationRequest
import com.ellaro.rosie.tickets.mticket.data.TicketOwnershipRequest

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MTicketsApi {

    /**
     * Posts the ownership request for one ticket of a reservation; success completes with no
     * payload to read.
     */
    @POST("tickets-reservation/v1/reservation/{reservationId}/ticket/{ticketId}/ownership")
    fun claimOwnership(
        @Path("reservationId") reservationId: String,
        @Path("ticketId") ticketId: String,
        @Body ownershipRequest: TicketOwnershipRequest
    ): Completable

    /**
     * Removes the ownership held by the given device UUID; releaseTicketSuspend targets this same
     * path for coroutine callers.
     */
    @DELETE("tickets-reservation/v1/reservation/{reservationId}/ticket/{ticketId}/ownership/{deviceUuid}")
    fun releaseTicket(
        @Path("reservationId") reservationId: String,
        @Path("ticketId") ticketId: String,
        @Path("deviceUuid") deviceUuid: String
    ): Completable

    /**
     * Activates a ticket this device holds; the answer carries the activation date the server
     * records (the request's own date for an activation made earlier without a connection).
     */
    @POST("tickets-reservation/v1/reservation/{reservationId}/ticket/{ticketId}/activation")
    fun activateTicket(
        @Path("reservationId") reservationId: String,
        @Path("ticketId") ticketId: String,
        @Body activationRequest: TicketActivationRequest
    ): Single<ActivationResponse>

    /**
     * Looks the ticket up by its reference as a query parameter under a different path prefix from
     * the reservation endpoints.
     */
    @GET("bpc-evolvi/api/v1/fetchTicketDetails")
    fun fetchTicketDetails(
        @Query("ticketReference") ticketReference: String
    ): Single<MTicketDetails>

    /**
     * The correlation id travels as a request header, and the reservations for one booking
     * transaction are emitted as an Observable.
     */
    @GET("tickets-reservation/reservations/v2")
    fun getTicketType(
        @Header("X-Correlation-Id") correlationId: String,
        @Query("bookingTransactionId") bookingTransactionId: String
    ): Observable<TicketReservationsDto>

    /**
     * Because it returns the raw Response, a non-success HTTP status comes back as a value for the
     * caller to check instead of being thrown.
     */
    @DELETE("tickets-reservation/v1/reservation/{reservationId}/ticket/{ticketId}/ownership/{deviceUuid}")
    suspend fun releaseTicketSuspend(
        @Path("reservationId") reservationId: String,
        @Path("ticketId") ticketId: String,
        @Path("deviceUuid") deviceUuid: String
    ): Response<Void?>
}
