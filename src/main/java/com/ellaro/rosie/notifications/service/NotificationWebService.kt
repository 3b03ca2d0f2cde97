/*
 * Retrofit interface with two POSTs to the same registration path, each sending a
 * NotificationInstanceDto with an instanceId header; one returns an RxJava Single and the other
 * suspends and returns the DTO.
 */
package com.ellaro.rosie.notifications.service

import com.ellaro.rosie.model.NotificationInstanceDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationWebService {
    @POST("registration")
    fun registerPushToken(
        @Header("instanceId") instanceId: String,
        @Body notificationInstanceDto: NotificationInstanceDto
    ): Single<NotificationInstanceDto>

    @POST("registration")
    suspend fun registerPushTokenNew(
        @Header("instanceId") instanceId: String,
        @Body notificationInstanceDto: NotificationInstanceDto
    ): NotificationInstanceDto
}
