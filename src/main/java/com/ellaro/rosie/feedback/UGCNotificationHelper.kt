/*
 * Turns a survey push message into a notification that opens the shell activity on a survey link.
 * The companion check tells callers whether a message has a non-blank survey id.
 * handleUGCSurveyNotification then builds the title, body lines and link, and passes them to the
 * base helper's sendNotification.
 */
package com.ellaro.rosie.feedback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.FacebookSdk
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.react.shell.ShellActivity
import com.ellaro.rosie.data.locale.getLocaleString
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import kotlin.random.Random

class UGCNotificationHelper(
    context: Context,
    private val environmentURLsService: EnvironmentURLsService,
    var locale: Locale
) :
    BaseNotificationHelper(context) {

    companion object{
        fun isUGCSurveyNotification(remoteMessage: RemoteMessage): Boolean{
            return remoteMessage.data["doveSurveyId"]?.let {
                remoteMessage.data["doveSurveyId"]?.isNotBlank()!!
            } ?: false
        }
    }

    /**
     * Expects the data to hold both the survey id key and the title key. If either is missing, the
     * !! lookups throw.
     */
    fun handleUGCSurveyNotification(remoteMessage: RemoteMessage){
        val surveyId = remoteMessage.data["doveSurveyId"]!!
        val id = Random.nextInt()
        val title = remoteMessage.data["title"]!!
        val message: MutableList<String> = mutableListOf()
        if (remoteMessage.data.isNotEmpty()) {
            // Every key containing lines, in any letter case, becomes a body line, in the map's
            // iteration order. For example, lines1 and LINES2 both match.
            remoteMessage.data.keys.forEach {
                if (it.contains("lines", ignoreCase = true)) {
                    val line = remoteMessage.data[it]!!
                    message.add(line)
                }
            }
        }
        val intent = Intent(FacebookSdk.getApplicationContext(), ShellActivity::class.java)

        val surveyUrl = "omionav://shell/companion?" +
                "surveyId=$surveyId" +
                "&basePath=${environmentURLsService.env.baseSurveyUrl}" +
                "&locale=${locale.getLocaleString()}"
        intent.data = Uri.parse(surveyUrl)
        // Request code 0 with FLAG_UPDATE_CURRENT updates an existing matching PendingIntent
        // instead of creating a second one.
        sendNotification(
            title = title,
            message = message,
            contextText = "Surveys",
            channelName = "Surveys",
            pendingIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT),
            soundUri = null,
            id = id
        )
    }
}
