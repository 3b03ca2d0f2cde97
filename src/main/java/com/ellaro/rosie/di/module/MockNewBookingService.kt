/*
 * Implements the booking API without a network by handing each call to an on-subscribe object
 * built with this service. Observable.create defers that object's work until a subscriber arrives,
 * and it runs again for each subscriber.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingRequestDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto

import io.reactivex.Observable

class MockNewBookingService(val module: MockRetrofitModule) : BookingAPIWebService {

    override fun createBookingSession(bookingRequestDto: BookingRequestDto, sessionId: String): Observable<BookingResponseDto> {
        // The booking request and session id are dropped; only this service is passed on, so the
        // emitted response cannot depend on either argument.
        return Observable.create(CreateBookingSessionOnSubscribe(this))
    }

    override fun getExistingBookingSession(bookingSessionId: String): Observable<FrontendBookingResponseDto> {
        // bookingSessionId is likewise not forwarded, so every existing session id reaches the
        // same handler.
        return Observable.create(GetExistingBookingSessionOnSubscribe(this))
    }
}
