package com.ellaro.rosie.booking.bookingtransactionservice

import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingRequestDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BookingAPIWebService {

    /**
     * The session id fills the path, so the request goes to booking-transaction/{id}/v4 and emits
     * the parsed response.
     */
    @GET("booking-transaction/{bookingSessionId}/v4")
    fun getExistingBookingSession(
        @Path("bookingSessionId") bookingSessionId: String
    ): Observable<FrontendBookingResponseDto>

    /**
     * Opens a booking session for the chosen offer (the endpoint BookingAPIService posts to), with
     * the user's bearer token or an empty header.
     */
    @POST("booking-transaction")
    fun createBookingSession(
        @Body request: BookingRequestDto,
        @Header("Authorization") authorization: String
    ): Observable<BookingResponseDto>
}
