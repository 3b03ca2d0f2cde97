/*
 * Emits a single GrowthPositionsDto read from the whitelist_example raw resource and then
 * completes. GrowthWebServiceMock creates it for each whiteList call.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.wsclient.model.dto.GrowthPositionsDto
import com.google.gson.Gson

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.InputStreamReader

import timber.log.Timber

internal class WhiteListSubscribe(val service: GrowthWebServiceMock) : ObservableOnSubscribe<GrowthPositionsDto> {
    override fun subscribe(emitter: ObservableEmitter<GrowthPositionsDto>) {
        try {
            // The resource is opened only when a subscriber attaches, and again for each later
            // subscriber.
            val `is` = service.module.context
                    .resources.openRawResource(R.raw.whitelist_example)
            val reader = InputStreamReader(`is`)
            val dto = Gson().fromJson<GrowthPositionsDto>(reader, GrowthPositionsDtoTypeToken().type)
            emitter.onNext(dto)
            emitter.onComplete()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
