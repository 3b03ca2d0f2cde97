package com.ellaro.rosie

import android.content.Context
import com.ellaro.rosie.feedback.SurveyNotificationHelper

const val PUSH_NOTIFICATION_SOURCE_ARG = "notification_source"

class PushNotificationHelper(var context: Context) {
    lateinit var surveyNotificationHelper: SurveyNotificationHelper

    /**
     * Every message is treated as a non-survey one, and handling it does nothing.
     */
    fun isSurveyNotification(remoteMessage: RemoteMessage): Boolean = false

    fun handleSurveyNotification(remoteMessage: RemoteMessage) {}
}
