/*
 * Emits the one_segment_one_delay_before_departure raw JSON as a SegmentsResponse, read through
 * MockCompanionV2Service's module context; each subscription parses the file anew, emits one value
 * and completes.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.InputStreamReader

import timber.log.Timber

internal class MockSubscribeToBookingOnSubscribe(private val service: MockCompanionV2Service) : ObservableOnSubscribe<SegmentsResponse> {

    override fun subscribe(emitter: ObservableEmitter<SegmentsResponse>) {
        try {
            // A null context leaves the stream null, and InputStreamReader then throws; the catch
            // logs this without signalling the emitter.
            val allSegmentsRaw = service.module.context?.resources?.openRawResource(R.raw.one_segment_one_delay_before_departure)
            val inputStreamReader = InputStreamReader(allSegmentsRaw)
            emitter.onNext(Gson().fromJson(inputStreamReader, object : TypeToken<SegmentsResponse>() {}.type) as SegmentsResponse)
            emitter.onComplete()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
