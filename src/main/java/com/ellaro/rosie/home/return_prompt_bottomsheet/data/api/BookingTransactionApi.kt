/*
 * Retrofit interface that fetches one booking transaction with a GET on its booking id, resolved
 * against the client's base URL.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data.api

import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction
import retrofit2.http.GET
import retrofit2.http.Path

interface BookingTransactionApi {
    @GET("{booking_id}")
    suspend fun getBookingTransaction(@Path("booking_id") bookingId: String): BookingTransaction
}
