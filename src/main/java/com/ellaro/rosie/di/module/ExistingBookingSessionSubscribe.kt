/*
 * Emits one FrontendBookingResponseDto and then completes. It is parsed from the
 * new_booking_status_booked raw resource, which is opened via the context of
 * NewBookingServiceMock's module.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto
import com.google.gson.Gson

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.InputStreamReader

import timber.log.Timber

internal class ExistingBookingSessionSubscribe(val service: NewBookingServiceMock) : ObservableOnSubscribe<FrontendBookingResponseDto> {
    override fun subscribe(emitter: ObservableEmitter<FrontendBookingResponseDto>) {
        try {
            // Opening happens inside subscribe, so nothing is read until a subscriber attaches,
            // and each subscriber triggers a new read.
            val `is` = service.module.context
                    .resources
                    .openRawResource(R.raw.new_booking_status_booked)
            val reader = InputStreamReader(`is`)
            val responseDto = Gson().fromJson<FrontendBookingResponseDto>(reader, FrontendBookingResponseDtoTypeToken().type)
            emitter.onNext(responseDto)
            emitter.onComplete()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }


}
