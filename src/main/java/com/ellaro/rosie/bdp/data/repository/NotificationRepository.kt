/*
 * Registers the push token with the remote service using the stored user key and notification
 * preference. It then saves the returned instance locally after copying the previously stored push
 * token onto it.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.bdp.data.datasource.NotificationLocalDataSource
import com.ellaro.rosie.bdp.data.datasource.NotificationRemoteDataSource
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class NotificationRepository(
    private val notificationLocalDataSource: NotificationLocalDataSource,
    private val notificationRemoteDataSource: NotificationRemoteDataSource
) {
    suspend fun registerPushToken() {
        val userUniqueKey = notificationLocalDataSource.getUserUniqueKey()
        val existingNotificationPreference = notificationLocalDataSource.getNotificationPreference()
        // If no preference is stored, the !! throws before the remote call, and nothing is saved.
        val notificationInstanceDto = notificationRemoteDataSource.registerPushToken(
            userUniqueKey,
            existingNotificationPreference!!
        )
        notificationInstanceDto.setPushToken(existingNotificationPreference?.getPushToken() ?: "")
        notificationLocalDataSource.saveNotificationPreference(notificationInstanceDto)
    }
}
