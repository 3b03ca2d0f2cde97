/*
 * Registers a push token for one instance id through the notification web service in a suspend
 * call and returns the instance DTO that the service sends back.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.model.NotificationInstanceDto
import com.ellaro.rosie.notifications.service.NotificationWebService

class NotificationRemoteDataSource(private val notificationWebService: NotificationWebService) {

    suspend fun registerPushToken(
        instanceId: String,
        notificationInstanceDto: NotificationInstanceDto
    ): NotificationInstanceDto =
        notificationWebService.registerPushTokenNew(instanceId, notificationInstanceDto)
}
