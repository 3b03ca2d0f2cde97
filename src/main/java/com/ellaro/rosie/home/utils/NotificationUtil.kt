/*
 * Builds and posts the local last-minute booking notification. showLastMinuteBookingNotification
 * gets a configured builder from getNotificationBuilder and creates the channel on Android 8 and
 * later, then posts.
 */
package com.ellaro.rosie.home.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ellaro.rosie.home.R
import com.ellaro.rosie.util.ViewUtil

object NotificationUtil {

    /**
     * Tapping the notification opens notificationIntent through an activity PendingIntent. Because
     * of FLAG_UPDATE_CURRENT, a later call with the same requestCode and a matching intent
     * replaces the earlier intent's extras.
     */
    fun getNotificationBuilder(
        context: Context,
        title: String,
        content: String?,
        channelID: String,
        enableAlert: Boolean,
        notificationIntent: Intent,
        requestCode: Int
    ): NotificationCompat.Builder {
        val smallIcon = R.drawable.ic_launcher_round

        val largeIcon = ViewUtil.getBitmapFromVectorDrawable(context, smallIcon)

        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        var notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelID)
        // The channel id also serves as the group key, and a null content becomes an empty string
        // in both the collapsed text and the expanded BigTextStyle.
        notificationBuilder = notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_status_bar_app).setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(enableAlert)
            .setGroupSummary(true)
            .setColor(ContextCompat.getColor(context, R.color.white))
            .setContentTitle(title).setGroup(channelID).setContentText(content ?: "")
            .setStyle(NotificationCompat.BigTextStyle().bigText(content ?: ""))
            .setLargeIcon(largeIcon).setContentIntent(pendingIntent)
        return notificationBuilder
    }

    fun showLastMinuteBookingNotification(
        context: Context, title: String, content: String?,
        notificationIntent: Intent
    ) {
        // This channel id must match the channel created below, or Android 8 and later will not
        // show the notification.
        val notificationBuilder = getNotificationBuilder(
            context, title, content, "LOCAL_NOTIFICATION_LMB",
            true, notificationIntent, 0
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "LOCAL_NOTIFICATION_LMB",
                "Last minute booking",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Creating a channel that already exists is allowed, so this runs on every call; a
            // null manager skips both this step and the notify.
            notificationManager?.createNotificationChannel(channel)
        }

        val notification = notificationBuilder.build()

        // The auto-cancel flag is set on the built notification, so a tap dismisses it even though
        // the builder called setAutoCancel(false).
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // The fixed id 0 makes each new booking notification replace the one before it.
        notificationManager?.notify(0, notification)
    }
}
