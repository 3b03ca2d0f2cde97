package com.ellaro.rosie.feedback

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ellaro.rosie.lib.R

/**
 * Shows the app's local notifications: a title, one or more lines of text and the intent a tap
 * opens, posted on the given channel (created on first use on Android O and later). Subclasses may
 * build the notification differently by overriding getNotificationBuilder.
 */
abstract class BaseNotificationHelper(val context: Context) {

    /**
     * Posts a notification with the given id; the channel id also serves as the channel's name
     * where none is given.
     */
    fun sendNotification(
        title: String,
        message: List<String>,
        contextText: String,
        channelName: String,
        pendingIntent: PendingIntent?,
        soundUri: Uri?,
        id: Int
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(contextText, channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_status_bar_app)
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val builder = getNotificationBuilder(title, message, contextText, largeIcon, pendingIntent, null)
        soundUri?.let { builder.setSound(it) }
        manager.notify(id, builder.build())
    }

    /**
     * Posts a notification on the named channel, showing the ticker text when it arrives.
     */
    fun sendNotification(
        title: String,
        contentLines: List<String>,
        tickerText: String,
        channel: String,
        contentIntent: PendingIntent
    ) {
        sendNotification(title, contentLines, channel, channel, contentIntent, null, (title + tickerText).hashCode())
    }

    open fun getNotificationBuilder(
        title: String,
        descriptionsPerLine: List<String>?,
        channelID: String,
        largeIcon: Bitmap,
        contentIntent: PendingIntent?,
        deleteIntent: PendingIntent?
    ): NotificationCompat.Builder {
        val style = NotificationCompat.InboxStyle().setBigContentTitle(title)
        descriptionsPerLine?.forEach { style.addLine(it) }
        val builder = NotificationCompat.Builder(context, channelID)
            .setSmallIcon(R.drawable.ic_status_bar_app)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(descriptionsPerLine?.firstOrNull().orEmpty())
            .setStyle(style)
            .setAutoCancel(true)
        contentIntent?.let { builder.setContentIntent(it) }
        deleteIntent?.let { builder.setDeleteIntent(it) }
        return builder
    }
}
