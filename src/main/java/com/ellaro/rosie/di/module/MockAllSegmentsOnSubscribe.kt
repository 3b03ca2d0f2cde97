/*
 * Reads the live_journeys_one_segment raw JSON through the companion mock's module context, parses
 * it with Gson into a SegmentsResponse, emits that one value and then completes; the resource is
 * read again for every subscription.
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

internal class MockAllSegmentsOnSubscribe(private val service: MockCompanionV2Service) : ObservableOnSubscribe<SegmentsResponse> {

    override fun subscribe(emitter: ObservableEmitter<SegmentsResponse>) {
        try {
            val allSegmentsRaw = service.module.context?.resources?.openRawResource(R.raw.live_journeys_one_segment)
            val inputStreamReader = InputStreamReader(allSegmentsRaw)
            emitter.onNext(Gson().fromJson(inputStreamReader, object : TypeToken<SegmentsResponse>() {}.type) as SegmentsResponse)
            emitter.onComplete()
        } catch (e: Exception) {
            // Errors are only logged, so the subscriber gets no terminal event.
            Timber.e(e)
        }
    }
}
