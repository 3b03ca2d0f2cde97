/*
 * Turns a broadcast intent that carries voucher expiry reminder extras into a local notification.
 * handleNotification reads the id, booking, alarm time, direction, title and body extras. It
 * builds a deep link that opens the booking with its reminder source, wraps it in a back-stack
 * PendingIntent and passes it to the inherited sendNotification. getNotificationBuilder overrides
 * the base helper's builder to set this channel's icon, text, style, grouping and optional
 * intents.
 */
package com.ellaro.rosie.voucher

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ellaro.rosie.feedback.BaseNotificationHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery

class VoucherNotificationHelper(context: Context) : BaseNotificationHelper(context) {

    companion object {
        const val NOTIFICATION_ID = "notification_id"

        const val BOOKING_ID = "booking_id"
        const val TITLE_EXTRA = "title_extra"
        const val BODY_EXTRA = "body_extra"
        const val ALARM_TIME = "alarm_time"
        const val DIRECTION  = "direction"

        const val channelID = "localChannelVoucher"
        const val channelName = "Notification Channel"
    }

    fun handleNotification(intent: Intent) {
        // A missing id falls back to 1.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, 1)
        val bookingId = intent.getStringExtra(BOOKING_ID)
        val alarmTime = intent.getStringExtra(ALARM_TIME)
        // Example: booking B1, alarm time 24 and direction out give the query s=mb, bi=B1,
        // se=SOURCE_VOUCHER_EXPIRY_NOTIFICATION-24, dr=out. A missing extra is written as the text
        // null.
        val searchParamsDeepLink = "ellaro://?s=mb&bi=$bookingId&se=" +
                "${SearchDeepLinkQuery.Companion.QuerySource.SOURCE_VOUCHER_EXPIRY_NOTIFICATION.name}" +
                "-$alarmTime&dr=${intent.getStringExtra(DIRECTION)}"
        val deepLinkIntent = Intent(Intent.ACTION_VIEW)
        deepLinkIntent.data = Uri.parse(searchParamsDeepLink)
        val stackBuilder = TaskStackBuilder.create(context)
        // Adding the parent stack lets back navigation from the opened screen go to the app's
        // parent activities instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(deepLinkIntent)
        val pendingIntent =
            stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Title and body are required, and a missing one throws NullPointerException before
        // anything is shown.
        sendNotification(
            intent.getStringExtra(TITLE_EXTRA)!!,
            arrayListOf(intent.getStringExtra(BODY_EXTRA)!!), channelID, channelName, pendingIntent, null,
            notificationId
        )
    }

    override fun getNotificationBuilder(
        title: String,
        descriptionsPerLine: List<String>?,
        channelID: String,
        largeIcon: Bitmap,
        contentIntent: PendingIntent?,
        deleteIntent: PendingIntent?
    ): NotificationCompat.Builder {

        val builder = NotificationCompat.Builder(context, channelID)
            .setPriority(NotificationManager.IMPORTANCE_HIGH)
            .setSmallIcon(R.drawable.ic_status_bar_app)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOngoing(false)
            .setAutoCancel(false)
            .setOnlyAlertOnce(false)
            .setGroupSummary(true)
            .setColor(ContextCompat.getColor(context, R.color.white))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentTitle(title)
            .setGroup(channelID)

        // Only the first description line is shown. This BigTextStyle replaces the decorated
        // custom view style set above, because a builder keeps only one style.
        builder.setContentText(if (!descriptionsPerLine.isNullOrEmpty()) descriptionsPerLine[0] else "")
            .setLargeIcon(largeIcon)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title))

        contentIntent?.let { builder.setContentIntent(it) }

        deleteIntent?.let { builder.setDeleteIntent(it) }

        return builder
    }
}
