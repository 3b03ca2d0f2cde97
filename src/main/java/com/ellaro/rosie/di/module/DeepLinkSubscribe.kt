/*
 * Emits a single DeepLinkDto parsed from the deeplink_example raw resource and then completes.
 * DeeplinkServiceMock creates it, and it reads the Android context through that service's module.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.wsclient.model.dto.DeepLinkDto
import com.google.gson.Gson

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.InputStreamReader

import timber.log.Timber

internal class DeepLinkSubscribe(val service: DeeplinkServiceMock) : ObservableOnSubscribe<DeepLinkDto> {
    override fun subscribe(emitter: ObservableEmitter<DeepLinkDto>) {
        try {
            val `is` = service.module.context
                    .resources.openRawResource(R.raw.deeplink_example)
            val reader = InputStreamReader(`is`)
            // The TypeToken supplies the target type, so Gson fills a DeepLinkDto from the reader.
            val deepLinkDto = Gson().fromJson<DeepLinkDto>(reader, DeepLinkDtoTypeToken().type)
            emitter.onNext(deepLinkDto)
            emitter.onComplete()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }


}
