/*
 * Implements the rebate web service from raw JSON resources bundled with the app, opened through
 * the context held by MockRetrofitModule. Each method reads its resource inside Observable.create,
 * so Gson parses the file only when a subscriber arrives, and again for each subscriber. A read or
 * parse failure is only logged, so the stream then neither emits nor completes.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.rebateCards.RebateGroupDto
import com.ellaro.rosie.rebateCards.RebateWebService
import com.ellaro.rosie.rebateCards.RouteRebateListResponseDto
import com.ellaro.rosie.wsclient.model.dto.SearchOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single

import java.io.InputStreamReader

import retrofit2.http.Body

import timber.log.Timber

// Serves bundled raw JSON resources instead of calling the rebate API.
class MockRebateWebService(val mockRetrofitModule: MockRetrofitModule) : RebateWebService {

    override fun getRebates(): Single<List<RebateGroupDto>> {
        Timber.i("Mock service: RebateWebService getRebates")
        // Single.fromObservable succeeds with the one list emitted once onComplete follows; if the
        // catch path runs, the Single never signals.
        return Single.fromObservable(
                Observable.create(ObservableOnSubscribe<List<RebateGroupDto>> { emitter ->
                    try {
                        val stream = mockRetrofitModule.context.resources.openRawResource(
                                R.raw.discountcards_example)
                        val streamReader = InputStreamReader(stream)
                        emitter.onNext(
                                Gson().fromJson(streamReader, object : TypeToken<List<RebateGroupDto>>() {}.type))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }))
    }

    /**
     * The search query is ignored, so every route gets the rebate_example content.
     */
    override fun getRebateForRoute(@Body searchQuery: SearchOptions): Observable<RouteRebateListResponseDto> {
        Timber.i("Mock service: RebateWebService getRebateForRoute")
        return Observable.create { emitter ->
            try {
                val stream = mockRetrofitModule.context.resources.openRawResource(
                        R.raw.rebate_example)
                val streamReader = InputStreamReader(stream)
                emitter.onNext(
                        Gson().fromJson(streamReader, object : TypeToken<RouteRebateListResponseDto>() {}.type))
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
