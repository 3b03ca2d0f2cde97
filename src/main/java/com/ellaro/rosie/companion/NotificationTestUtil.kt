/*
 * Posts a high-priority notification for a booking on a dedicated test channel.
 * createTestNotification builds the title from the booking's departure and arrival cities. It then
 * asks getNotificationManager for the system manager, which registers the channel first on Android
 * 8.0 and later, and has getNotificationBuilder assemble the notification before posting it. The
 * notification ID comes from the booking ID's hash code, so posting again for the same booking
 * replaces the earlier notification instead of adding another.
 */
package com.ellaro.rosie.companion

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.facebook.FacebookSdk
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.util.ViewUtil
import java.util.Locale

class NotificationTestUtil(
    private val context: Context,
    private val environmentURLsService: EnvironmentURLsService,
    private var locale: Locale
) {

    lateinit var ticketsRepository: TicketsRepository

    /**
     * Each notification built here is a group summary that is neither ongoing nor auto-cancelled,
     * uses the channel ID as its group key and has empty content text.
     */
    private fun getNotificationBuilder(channelID: String, title: String) : NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(FacebookSdk.getApplicationContext(), channelID)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_status_bar_app)
        builder.setDefaults(Notification.DEFAULT_ALL)
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(false)
                .setGroupSummary(true)
                .setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.white))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setContentTitle(title)
                .setGroup(channelID)
                .setContentText("")
        builder.setLargeIcon(ViewUtil.getBitmapFromVectorDrawable(FacebookSdk.getApplicationContext(), R.drawable.ic_launcher_round))
        // A builder holds only one style, so this inbox style replaces the decorated custom-view
        // style set above, and its big title repeats the content title.
        val style = NotificationCompat.InboxStyle()
        style.setBigContentTitle(title).build()
        builder.setStyle(style)
        return builder
    }

    /**
     * Channel creation is skipped below API 26, where channels do not exist and the builder's
     * priority decides how the notification alerts.
     */
    private fun getNotificationManager(channelID : String, channelName : String) : NotificationManager {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                    NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            // Configure the notification channel.
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Registering an existing channel ID again keeps the user's changes to that channel,
            // so this can run on every post.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return notificationManager
    }

    /**
     * Posts a test notification for the booking (developer mode), titled with its route.
     */
    fun createTestNotification(bookingReservationDto: BookingReservationDto) {
        val title = "${bookingReservationDto.departureCity} - ${bookingReservationDto.arrivalCity}"
        // The channel name users see in system settings is the same string as the channel ID.
        getNotificationManager(TEST_CHANNEL_ID, TEST_CHANNEL_ID)
            .notify(bookingReservationDto.bookingId.hashCode(), getNotificationBuilder(TEST_CHANNEL_ID, title).build())
    }
}

private const val TEST_CHANNEL_ID = "companion_test_notifications"
