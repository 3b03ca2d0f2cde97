package com.ellaro.rosie

import android.content.Context
import com.ellaro.rosie.feedback.SurveyNotificationHelper

const val PUSH_NOTIFICATION_SOURCE_ARG = "notification_source"

class PushNotificationHelper(var context: Context) {
    lateinit var surveyNotificationHelper: SurveyNotificationHelper

    /**
     * A message is a survey push when it carries a non-blank "survey" value; those are shown by the
     * survey notification helper.
     */
    fun isSurveyNotification(remoteMessage: RemoteMessage): Boolean =
        SurveyNotificationHelper.isSurveyNotification(remoteMessage)

    fun handleSurveyNotification(remoteMessage: RemoteMessage) {
        surveyNotificationHelper.handleNotification(remoteMessage)
    }
}
