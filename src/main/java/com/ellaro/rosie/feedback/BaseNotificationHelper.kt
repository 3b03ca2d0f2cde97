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

/**
 * Posts the app's local notifications (surveys, vouchers): each on its channel, with the content
 * lines shown one per line; tapping one fires its content intent.
 */
abstract class BaseNotificationHelper(protected val context: Context) {

    /**
     * A notification on the channel (named like it) whose ticker is tickerText.
     */
    fun sendNotification(
        title: String,
        contentLines: List<String>,
        tickerText: String,
        channel: String,
        contentIntent: PendingIntent
    ) {
        val builder = getNotificationBuilder(title, contentLines, channel, largeIcon(), contentIntent, null)
            .setTicker(tickerText)
        post(channel, channel, builder, tickerText.hashCode())
    }

    /**
     * A notification on the channel contextText (shown under channelName); one with the same id
     * replaces it.
     */
    fun sendNotification(
        title: String,
        message: List<String>,
        contextText: String,
        channelName: String,
        pendingIntent: PendingIntent,
        soundUri: Uri?,
        id: Int
    ) {
        val builder = getNotificationBuilder(title, message, contextText, largeIcon(), pendingIntent, null)
        soundUri?.let { builder.setSound(it) }
        post(contextText, channelName, builder, id)
    }

    open fun getNotificationBuilder(
        title: String,
        descriptionsPerLine: List<String>?,
        channelID: String,
        largeIcon: Bitmap,
        contentIntent: PendingIntent?,
        deleteIntent: PendingIntent?
    ): NotificationCompat.Builder {
        val style = NotificationCompat.InboxStyle()
        descriptionsPerLine?.forEach { style.addLine(it) }
        return NotificationCompat.Builder(context, channelID)
            .setSmallIcon(R.drawable.ic_status_bar_app)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(descriptionsPerLine?.firstOrNull())
            .setStyle(style)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
    }

    private fun largeIcon(): Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

    private fun post(channelId: String, channelName: String, builder: NotificationCompat.Builder, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
        }
        manager.notify(id, builder.build())
    }
}
