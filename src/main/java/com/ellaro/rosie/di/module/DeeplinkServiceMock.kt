/*
 * Replaces DeeplinkService with local sample data. getDeepLink serves a parsed raw resource, and
 * deeplinkPostRequest only logs an error.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.booking.service.DeeplinkService
import com.ellaro.rosie.wsclient.model.dto.DeepLinkDto

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Url

import timber.log.Timber

class DeeplinkServiceMock(val module: MockRetrofitModule) : DeeplinkService {

    /**
     * The url is only used for logging, and every call yields the same sample DeepLinkDto. The
     * file is read lazily on each subscription.
     */
    override fun getDeepLink(@Url url: String): Observable<DeepLinkDto> {
        Timber.i("Mock service: DeeplinkService getDeepLink ")
        return Observable.create(DeepLinkSubscribe(this))
    }

    override fun deeplinkPostRequest(@Url url: String, @Body paramsDto: Map<String, String>): Call<ResponseBody>? {
        Timber.e("Mock service: DeeplinkService deeplinkPostRequest --- not implemented  ---")
        return null
    }

}
