/*
 * Retrofit GET calls that fetch a file body from a full URL passed per call, as an RxJava Single
 * or a suspending call.
 */
package com.ellaro.rosie.tickets.service

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadWebService {
    @GET
    fun downloadFileWithDynamicUrl(@Url url: String): Single<Response<ResponseBody>>

    @GET
    suspend fun downloadFileWithUrl(@Url url: String): Response<ResponseBody>
}
