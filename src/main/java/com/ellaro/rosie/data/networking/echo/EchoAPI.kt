/*
 * Declares two Retrofit GET calls to echo/; each returns a Completable, so callers learn only that
 * the call completed or failed, never a body.
 */
package com.ellaro.rosie.data.networking.echo

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Header

interface EchoAPI {
    @GET("echo/")
    fun echoWithToken(@Header("X-D-Token") distilToken: String,
                      @Header("EllaRo-Client") omioUserAgent: String,
                      @Header("User-Agent") userAgent: String): Completable

    @GET("echo/")
    fun echo(): Completable
}
