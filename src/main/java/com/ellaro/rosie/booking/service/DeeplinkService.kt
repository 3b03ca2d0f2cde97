/*
 * A Retrofit service where each call takes its full target URL. The GET emits a DeepLinkDto
 * through an Observable, and the POST sends a string map body and returns a Call with the raw
 * response.
 */
package com.ellaro.rosie.booking.service

import com.ellaro.rosie.wsclient.model.dto.DeepLinkDto

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DeeplinkService {

    @GET
    fun getDeepLink(@Url url: String): Observable<DeepLinkDto>

    @POST
    fun deeplinkPostRequest(@Url url: String, @Body paramsDto: Map<String, String>): Call<ResponseBody>
}
