/*
 * Declares the Retrofit calls that POST each Kibana model type as the request body. Each overload
 * takes the Content-Type header and a relative path, and returns a Completable that only reports
 * success or failure. LoggerService chooses the overload by the model's type.
 */
package com.ellaro.rosie.logging.kibana

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for all Kibana logger related API operations.
 */
interface LoggerWebService {

    @POST("{path}")
    fun search(@Header("Content-Type") contentType: String, @Path("path") path: String,
               @Body reqBody: KibanaErrorLoggerModel): Completable

    @POST("{path}")
    fun search(@Header("Content-Type") contentType: String, @Path("path") path: String,
               @Body reqBody: KibanaCompanionProgressLoggerModel): Completable

    @POST("{path}")
    fun search(@Header("Content-Type") contentType: String, @Path("path") path: String,
               @Body reqBody: KibanaHomeScreenLoggerModel): Completable

    @POST("{path}")
    fun search(@Header("Content-Type") contentType: String, @Path("path") path: String,
               @Body reqBody: KibanaAssignmentLoggerModel): Completable
}
