/*
 * Asks the server to email a booking's confirmation with a POST that has no body, returning the
 * Response so the caller checks the status.
 */
package com.ellaro.rosie.bdp.data.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketApi {

    @POST("v1/booking-transaction/{bookingId}/email")
    suspend fun sendConfirmationEmail(
        @Path("bookingId") bookingId: String
    ): Response<Void>

}
