/*
 * Implements DownloadWebService without downloading anything. Both methods log an error naming the
 * call, and neither fetches the given url.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.tickets.service.DownloadWebService

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class DownloadWebServiceMock: DownloadWebService {

    override fun downloadFileWithDynamicUrl(url: String): Single<Response<ResponseBody>> {
        Timber.e("Mock service: provideDownloadWebService downloadFileWithDynamicUrlSync --- not implemented  ---")
        return Single.just(null)
    }

    /**
     * After logging, the suspend variant throws UnsupportedOperationException, so the coroutine
     * caller receives that exception.
     */
    override suspend fun downloadFileWithUrl(url: String): Response<ResponseBody> {
        Timber.e("Mock service: provideDownloadWebService downloadFileWithUrl --- not implemented  ---")
        throw UnsupportedOperationException("Mock service: downloadFileWithUrl is not implemented")
    }
}
