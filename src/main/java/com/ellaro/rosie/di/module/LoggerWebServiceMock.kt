/*
 * Satisfies LoggerWebService so that log uploads succeed locally, without sending anything.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.wsclient.model.KibanaLoggerModel
import com.ellaro.rosie.wsclient.ws.LoggerWebService

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path

class LoggerWebServiceMock : LoggerWebService {
    override fun search(@Header("Content-Type") headerContentType: String, @Path(value = "path") path: String, @Body body: KibanaLoggerModel): Completable {
        // Each subscription runs the shared LoggerSearchSubscribe, so the header, path and body
        // are never read.
        return Completable.create(LoggerSearchSubscribe)
    }

}
