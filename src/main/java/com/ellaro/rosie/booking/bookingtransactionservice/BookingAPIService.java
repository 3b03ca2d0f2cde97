/*
 * Describes a Retrofit endpoint that POSTs a booking request body to the booking-transaction path
 * and emits the decoded response as an RxJava Observable.
 */
package com.ellaro.rosie.booking.bookingtransactionservice;

import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingRequestDto;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BookingAPIService {

    @POST("booking-transaction")
    Observable<BookingResponseDto> getBookingTransaction(@Body BookingRequestDto requestDto);
}
