/*
 * Emits one BookingResponseDto, which Gson parses from the new_booking_post_results raw resource.
 * The resource is reached through the mock service's module context, and the stream then
 * completes.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto
import com.google.gson.Gson

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.InputStreamReader

import timber.log.Timber

internal class CreateBookingSessionSubscribe(val service: NewBookingServiceMock) : ObservableOnSubscribe<BookingResponseDto> {
    override fun subscribe(emitter: ObservableEmitter<BookingResponseDto>) {
        try {
            // The resource is opened on every subscription, so each subscriber gets a freshly
            // parsed object.
            val `is` = service.module.context
                    .resources
                    .openRawResource(R.raw.new_booking_post_results)
            val reader = InputStreamReader(`is`)
            val dto = Gson().fromJson<BookingResponseDto>(reader, BookingResponseDtoTypeToken().type)
            emitter.onNext(dto)
            emitter.onComplete()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
