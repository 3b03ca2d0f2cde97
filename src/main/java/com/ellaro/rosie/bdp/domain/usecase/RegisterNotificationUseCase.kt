/*
 * Registers the device's push token through the notification repository, exposed as a suspending
 * invoke operator so callers can call the use case like a function.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.NotificationRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class RegisterNotificationUseCase(
    private val notificationRepository: NotificationRepository
) {
    suspend operator fun invoke() {
        notificationRepository.registerPushToken()
    }
}
