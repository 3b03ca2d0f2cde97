/*
 * Contract for dispatchers that register a push notification token.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

interface NotificationEnabledDispatcher {

    fun registerNotificationToken(token: String)
}
