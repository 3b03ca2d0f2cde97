/*
 * Retrofit interface that posts a KibanaLoggerModel body to a caller-chosen relative path with an
 * explicit Content-Type header, returning a Completable that only signals success or error.
 */
package com.ellaro.rosie.wsclient.ws

import com.ellaro.rosie.wsclient.model.KibanaLoggerModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LoggerWebService {

    /**
     * The whole relative URL comes from the path argument, which Retrofit URL-encodes by default,
     * so any slashes in it become %2F.
     */
    @POST("{path}")
    fun search(
        @Header("Content-Type") contentType: String,
        @Path("path") path: String,
        @Body body: KibanaLoggerModel
    ): Completable

}
