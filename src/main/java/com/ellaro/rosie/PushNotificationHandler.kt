/*
 * Turns push messages delivered as MESSAGING_EVENT intents into journey-update notifications.
 * onStartCommand wraps the intent extras in a RemoteMessage and passes it to onMessageReceived.
 * That method sends survey messages to the helper and drops messages without a bookingId after
 * logging them. For the rest it flags the ticket as updated, then either reports the device
 * location for crowd-sourcing (when a stopId is present) or builds, posts and tracks a
 * notification. The notification ID and the content PendingIntent request code both come from the
 * bookingId hash, so a later message for the same booking replaces the earlier one. Injected
 * fields are filled in onCreate, which runs before any onStartCommand.
 */
package com.ellaro.rosie

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ellaro.rosie.companion.v2.dto.ContributionDto
import com.ellaro.rosie.companion.v2.dto.Coordinates
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.notifications.DeleteNotificationReceiver
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.util.ViewUtil
import com.google.android.gms.location.LocationServices
import com.google.common.collect.Lists

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import javax.inject.Inject

import me.leolin.shortcutbadger.ShortcutBadger

import timber.log.Timber

/**
 * A started service only: onBind returns null, so all work arrives through onStartCommand on the
 * main thread.
 */
class PushNotificationHandler : Service() {

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var loggerService: LoggerService

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var companionService: CompanionService

    /**
     * Decides whether a message is a survey and handles it; it is consulted before any booking
     * logic.
     */
    @Inject
    lateinit var notificationHelper: PushNotificationHelper

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase

    @Inject
    lateinit var encryptedSharedPreferenceService: EncryptedSharedPreferenceService

    /**
     * Holds the badge counter used by updateBadgeCount on devices older than Oreo.
     */
    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences

    @Inject
    lateinit var locale: Locale

    /**
     * Gates crowdSourcing: no location is read unless GPS is on and permission is granted.
     */
    @Inject
    lateinit var locationAwareService: LocationAwareService

    /**
     * Receives the ContentViewEvents for survey messages and for booking notifications.
     */
    @Inject
    lateinit var bigBrother: BigBrother

    override fun onCreate() {
        super.onCreate()
        // Injection must finish here, because onMessageReceived reads notificationHelper and
        // bigBrother as its first steps.
        injectDependenciesViaDagger()
    }

    // Notification Message Received
    fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The survey check runs before the bookingId check, so surveys are handled and tracked
        // even without a bookingId and never reach the booking path.
        if (notificationHelper.isSurveyNotification(remoteMessage)) {
            notificationHelper.handleSurveyNotification(remoteMessage)
            // The last argument is the "survey" data value, which is null when that key is absent.
            bigBrother.track(ContentViewEvent(
                Page.NOTIFICATION,
                Action.SHOWN,
                "notification",
                remoteMessage.data["survey"]
            ))
            return
        }

        // Only a missing bookingId stops here; an empty-string bookingId passes and continues, and
        // later gets notification ID 0.
        if (doKibanaLoggingAndDoNothingIfBookingIdIsNull(remoteMessage)) {
            return
        }

        logReceivedRemoteMessage(remoteMessage)

        // A missing title becomes "", which ends processing after the updates flag and any
        // crowd-sourcing, so nothing is shown or tracked.
        val title: String = remoteMessage.data[TITLE].orEmpty()
        val bookingId: String? = remoteMessage.data[BOOKING_ID]
        val direction: String? = remoteMessage.data[DIRECTION]
        val segmentId: String? = remoteMessage.data[SEGMENT_ID]
        val ticketType: String? = remoteMessage.data[TICKET_TYPE]
        val delayDeparture = remoteMessage.data[DEPARTURE_DELAY]
        val delayArrival = remoteMessage.data[ARRIVAL_DELAY]
        val segMsgNum = remoteMessage.data[SEG_MSG_NUM]
        val isPlatformAdded = remoteMessage.data[PLATFORM_CHANGED]
        val isCancelled = remoteMessage.data[CANCELLED]
        val trackingTitle = remoteMessage.data[TRACKING_TITLE]
        val segStopId = remoteMessage.data[STOP_ID]
        val departureLocation = remoteMessage.data[DEPARTURE_LOCATION]
        val arrivalLocation = remoteMessage.data[ARRIVAL_LOCATION]

        // new updates available for this journey - set the flag
        updateTicketWithUpdates(bookingId, direction)

        val arrayLines = ArrayList<String>()

        // The order of arrayLines follows the iteration order of the data keys, and the first
        // collected value becomes the collapsed content text.
        if (!remoteMessage.data.isEmpty()) {

            // collect every value whose key contains "line"
            for (dataKey in remoteMessage.data.keys) {
                // This is a case-sensitive substring test, so keys such as "line1", "line2" or
                // "lines" all match but "Line1" does not.
                if (dataKey.contains(LINE)) {
                    arrayLines.add(remoteMessage.data[dataKey].orEmpty())
                }
            }
        }

        // A stopId marks a crowd-sourcing message: the location is reported and no notification is
        // shown, though the updates flag above has already been set.
        if (!segStopId.isNullOrEmpty()) {
            crowdSourcing(segStopId, bookingId, segmentId)
            return
        }

        if (title.isEmpty()) {
            return
        }

        // The same manager creates the channel inside buildNotification and posts the notification
        // in sendNotification.
        val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification: Notification = buildNotification(
            arrayLines, title, bookingId, direction, segmentId, ticketType,
            delayDeparture, delayArrival, segMsgNum, isPlatformAdded,
            isCancelled, trackingTitle, mgr, departureLocation, arrivalLocation
        )

        // The badge is incremented before posting, and only below Oreo.
        updateBadgeCount()

        // Tracking starts only after the notification is posted, and it completes asynchronously.
        sendNotification(bookingId, mgr, notification)

        setTrackingData(
            bookingId,
            direction,
            segmentId,
            ticketType,
            delayDeparture,
            delayArrival,
            segMsgNum,
            isPlatformAdded,
            isCancelled,
            trackingTitle
        )
    }

    // logs
    private fun logReceivedRemoteMessage(remoteMessage: RemoteMessage) {
        // Debug-level diagnostics only; these calls do not affect routing.
        Timber.d("$NOTIFICATION_RECEIVER From: %s", remoteMessage.from)
        Timber.d("$NOTIFICATION_RECEIVER MID: %s", remoteMessage.messageId)
        Timber.d("$NOTIFICATION_RECEIVER MTYPE: %s", remoteMessage.messageType)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("$NOTIFICATION_RECEIVER Message data payload: %s", remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Timber.d("$NOTIFICATION_RECEIVER Message Notification Body: %s", remoteMessage.notification?.body)
        }
    }

    /**
     * Returns true when the caller must stop. The log payload is the key set's string form, for
     * example "[title, segmentId]".
     */
    private fun doKibanaLoggingAndDoNothingIfBookingIdIsNull(remoteMessage: RemoteMessage): Boolean {
        // Check if message contains valid data
        val bookingId: String? = remoteMessage.data[BOOKING_ID]
        if (bookingId == null) {
            val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.LOG,
                KibanaErrorLoggerModel.MODULE.COMPANION,
                remoteMessage.data.keys.toString()
            )
            // The message text is set after construction because the constructor takes only type,
            // module and key list.
            kibanaErrorLoggerModel.apply { message = "Empty firebase message" }
            loggerService.sendLog(kibanaErrorLoggerModel)
            return true
        }
        return false
    }

    private fun setTrackingData(
        bookingId: String?,
        direction: String?,
        segmentId: String?,
        ticketType: String?,
        delayDeparture: String?,
        delayArrival: String?,
        segMsgNum: String?,
        isPlatformAdded: String?,
        isCancelled: String?,
        trackingTitle: String?
    ) {
        // Any synchronous failure lands in the catch below and skips tracking. This includes a
        // null bookingId or a non-numeric number field such as "5.5" or "", which makes toInt
        // throw. A null number field becomes 0; toBoolean gives true only for "true" in any case.
        try {
            bookingId!!
            val delayDepartureMinutes = delayDeparture?.toInt() ?: 0
            val delayArrivalMinutes = delayArrival?.toInt() ?: 0
            val segMsgNumInt = segMsgNum?.toInt() ?: 0
            val isCancelledBool = isCancelled?.toBoolean() ?: false
            val isPlatformAddedBool = isPlatformAdded?.toBoolean() ?: false

            // The device's unique key is stored in the segment model as its user ID.
            val userId = settingsService.getUniqueKey()

            // The model is built before the query and captured by the success lambda. For example,
            // departureDelay "12" with arrivalDelay absent gives delays 12 and 0.
            val model = NotificationSegmentModel(
                bookingId,
                delayDepartureMinutes,
                delayArrivalMinutes,
                segMsgNumInt,
                isCancelledBool,
                isPlatformAddedBool,
                segmentId,
                userId,
                trackingTitle
            )

            // Reads the tickets on an IO thread and handles the result on the main thread; errors
            // are logged by the error consumer passed to subscribe.
            ticketsRepository.getTickets(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { reservations ->
                    run breaking@{
                        // Matches on bookingId and direction case-insensitively, so "out" matches
                        // "OUT". The labelled return ends the whole run at the first match, so at
                        // most one event is tracked, and none if no reservation matches.
                        reservations.forEach { reservation ->
                            if (reservation.bookingId.equals(bookingId, ignoreCase = true) && reservation.direction.equals(direction, ignoreCase = true)) {

                                // The profile may be null, in which case a null userId is passed
                                // to the journey model.
                                val userProfile = encryptedSharedPreferenceService.userProfile

                                // Creating model to add Journey information to notification event context
                                val journeyModel =
                                    journeyInformationUseCase.getJourneyInformationModel(
                                        reservation,
                                        userProfile?.userId
                                    )

                                // The contexts are added in a fixed order: live journey, then
                                // booking info, then journey information.
                                val contexts: MutableList<SnowplowContext> = mutableListOf()

                                // Adding Live journey context from model to context
                                val notificationSegments = arrayListOf(model)
                                // The list holds just the one model, so exactly one
                                // LiveJourneyContext is added.
                                notificationSegments.forEach { notificationSegment ->
                                    contexts.add(LiveJourneyContext(journeyModel.bookingId, notificationSegment))
                                }

                                // Add Booking Information Context
                                contexts.add(BookingInfoContext(journeyModel.bookingId))
                                // Add Journey Information Context
                                contexts.add(JourneyInformationContext(journeyModel))
                                // Unlike the survey event, this one carries an empty list followed
                                // by the three contexts.
                                bigBrother.track(
                                    ContentViewEvent(
                                        Page.NOTIFICATION,
                                        Action.SHOWN,
                                        "notification",
                                        trackingTitle,
                                        Lists.newArrayList(),
                                        contexts
                                    )
                                )
                                // Leaves the run block, not only the current forEach iteration,
                                // which stops the scan after the first match.
                                return@breaking
                            }
                        }
                    }
                }
                .doOnError { }
                .subscribe({ }, { Timber.e(it) })
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the stream reach here; errors emitted by the
            // stream go to the Timber.e consumer.
            e.printStackTrace()
        }
    }

    /**
     * Null or empty bookingIds all share ID 0; otherwise the bookingId hash is the ID, so a new
     * message for the same booking replaces its notification.
     */
    private fun sendNotification(bookingId: String?, mgr: NotificationManager, notification: Notification) {
        if (bookingId.isNullOrEmpty()) {
            mgr.notify(0, notification)
        } else {
            mgr.notify(bookingId?.hashCode() ?: 0, notification)
        }
    }

    private fun updateBadgeCount() {
        // Only below Oreo, where the launcher badge is set directly. For example, a stored count
        // of 3 is written back as 4 and the badge shows 4. apply() writes asynchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val count = defaultSharedPreferences.getInt("pref_notification_count_key", 0)
            defaultSharedPreferences.edit().putInt("pref_notification_count_key", count + 1).apply()
            ShortcutBadger.applyCount(this, count + 1)
        }
    }

    private fun buildNotification(
        arrayLines: ArrayList<String>,
        title: String,
        bookingId: String?,
        direction: String?,
        segmentId: String?,
        ticketType: String?,
        delayDeparture: String?,
        delayArrival: String?,
        segMsgNum: String?,
        isPlatformAdded: String?,
        isCancelled: String?,
        trackingTitle: String?,
        mgr: NotificationManager,
        departureLocation: String?,
        arrivalLocation: String?
    ): Notification {
        // Concatenates package name, bookingId, "/", segmentId and ".live", with no separator
        // after the package, and null parts become "null". For example, "AB12" and "3" give
        // "<package>AB12/3.live". The same string is also the group key.
        val channelID = this.packageName + bookingId + "/" + segmentId + ".live"

        val notificationBuilder = getNotificationBuilder(
            arrayLines, title, bookingId, direction,
            segmentId, ticketType,
            delayDeparture, delayArrival, segMsgNum, isPlatformAdded,
            isCancelled, trackingTitle,
            channelID,
            ViewUtil.getBitmapFromVectorDrawable(
                applicationContext,
                R.drawable.ic_launcher_round
            )
        )

        // Falls back to the trip-tracker string when either location is null or empty; otherwise
        // it shows, for example, "Berlin - Hamburg".
        val channelName =
            if (departureLocation.isNullOrEmpty() || departureLocation == "" || arrivalLocation.isNullOrEmpty() || arrivalLocation == "") {
                getString(R.string.ticket_trip_tracker_title)
            } else "$departureLocation - $arrivalLocation"

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each booking and segment pair gets its own channel. Creating an existing channel ID
            // again does not change its importance or light settings.
            val channel = NotificationChannel(
                channelID,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            mgr.createNotificationChannel(channel)
        }

        val notification = notificationBuilder.build()
        // The posted notification is auto-cancelled on tap because this flag is added after build,
        // whatever the builder's setAutoCancel value.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    private fun getNotificationBuilder(
        arrayLines: ArrayList<String>,
        title: String,
        bookingId: String?,
        direction: String?,
        segmentId: String?,
        ticketType: String?,
        delayDeparture: String?,
        delayArrival: String?,
        segMsgNum: String?,
        isPlatformAdded: String?,
        isCancelled: String?,
        trackingTitle: String?,
        channelID: String,
        largeIcon: Bitmap?
    ): NotificationCompat.Builder {
        // On Oreo and later the channel importance governs alerting; PRIORITY_HIGH applies to
        // older versions. The collapsed text is the first collected line, or "" when none was
        // collected.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelID)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_status_bar_app)
            .setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(false)
            .setAutoCancel(false)
            .setOnlyAlertOnce(false)
            .setGroupSummary(true)
            .setColor(ContextCompat.getColor(applicationContext, R.color.white))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentTitle(title)
            .setGroup(channelID)
            .setContentText(if (arrayLines.size > 0) arrayLines[0] else "")
            .setLargeIcon(largeIcon)

        // set large icon for "mot" tickets
        if (!ticketType.isNullOrEmpty() && ticketType == "mot") {
            // A "mot" ticket type replaces the launcher icon with the mobile-ticket icon, scaled
            // by scaleToLargeIconSize below API 27.
            val mobileTicketLargeIcon =
                ViewUtil.getBitmapFromVectorDrawable(
                    applicationContext,
                    R.drawable.ic_mobileticket
                )
            notificationBuilder.setLargeIcon(scaleToLargeIconSize(mobileTicketLargeIcon))
        }

        // Each collected line becomes one row of the expanded view.
        val inboxStyle = NotificationCompat.InboxStyle()

        arrayLines.forEach { line ->
            inboxStyle.addLine(line)
        }

        inboxStyle.setBigContentTitle(title)
            .build()

        // This setStyle replaces the DecoratedCustomViewStyle set above, so the inbox style is the
        // one shown.
        notificationBuilder.setStyle(inboxStyle)
        // Tapping the notification opens the booking details through the back-stack PendingIntent
        // built below.
        notificationBuilder.setContentIntent(
            getContentIntentBookingDetails(
                bookingId,
                direction,
                segmentId,
                ticketType,
                delayDeparture,
                delayArrival,
                segMsgNum,
                isPlatformAdded,
                isCancelled,
                trackingTitle
            )
        )

        // Dismissing the notification broadcasts to DeleteNotificationReceiver.
        notificationBuilder.setDeleteIntent(getDeleteIntent())
        return notificationBuilder
    }

    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The messaging service delivers a push as an intent with action MESSAGING_EVENT whose extras
     * hold the message.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Null extras are replaced by an empty Bundle, so the RemoteMessage constructor never
        // receives null.
        if (intent?.action == MESSAGING_EVENT) {
            onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
        // The system does not recreate the service after killing it, so a message being processed
        // at that moment is not redelivered.
        return START_NOT_STICKY
    }

    /**
     * Throws ClassCastException if the application object does not implement
     * HasDeprecatedInjector.
     */
    fun injectDependenciesViaDagger() {
        (applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)
    }

    // crowdsourcing
    @SuppressLint("MissingPermission")
    private fun crowdSourcing(stopId: String, bookingId: String?, segmentId: String?) {
        // The lint suppression relies on these two checks. If either fails, nothing is sent and
        // nothing is logged.
        if (locationAwareService.isGpsOn()) {
            if (locationAwareService.isLocationPermissionGranted()) {
                val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                val uniqueKey = settingsService.getUniqueKey()
                // lastLocation is the cached last known fix and may be null, in which case nothing
                // is sent; uniqueKey is read before the asynchronous callback.
                val locationResult = fusedLocationProviderClient.lastLocation
                locationResult.addOnSuccessListener { location ->
                    if (location != null) {
                        // Coordinates takes longitude first, then latitude.
                        companionService.crowdSourcing(
                            uniqueKey,
                            bookingId,
                            ContributionDto(
                                segmentId,
                                stopId,
                                Coordinates(
                                    location.longitude,
                                    location.latitude
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    // scale ticket icon
    private fun scaleToLargeIconSize(icon: Bitmap?): Bitmap? {
        // Returns the icon unchanged when it is null or on API 27 and later. Math.max(1, …)
        // prevents division by zero for a zero-sized bitmap.
        if (icon == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return icon
        }

        val largeIconWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
        val largeIconHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
        // The smaller ratio keeps the aspect ratio and may also enlarge a small icon. For example,
        // 192x96 with 64x64 limits gives a factor of 1/3 and a 64x32 result after ceil.
        val scaled = Math.min(
            largeIconWidth.toDouble() / Math.max(1, icon.width).toDouble(),
            largeIconHeight.toDouble() / Math.max(1, icon.height).toDouble()
        )

        return Bitmap.createScaledBitmap(
            icon,
            Math.ceil(icon.width.toDouble() * scaled).toInt(),
            Math.ceil(icon.height.toDouble() * scaled).toInt(),
            true
        )
    }

    // update new updates available flag for a booking
    private fun updateTicketWithUpdates(bookingID: String?, direction: String?) {
        // Skipped if either part is null or empty. The key is the bookingId followed by the
        // uppercased direction, for example "AB12" and "out" give "AB12OUT".
        if (!bookingID.isNullOrEmpty() && !direction.isNullOrEmpty()) {
            val compositeKey = "$bookingID${direction.uppercase()}"
            Timber.d("Updating updates in local db for %s", compositeKey)
            ticketsRepository.updateNewUpdatesFor(true, compositeKey)
        }
    }

    // For booking details screen
    private fun getContentIntentBookingDetails(
        bookingId: String?,
        direction: String?,
        segmentId: String?,
        ticketType: String?,
        delayDeparture: String?,
        delayArrival: String?,
        segMsgNum: String?,
        isPlatformAdded: String?,
        isCancelled: String?,
        trackingTitle: String?
    ): PendingIntent {
        // Defining intent for deepLink
        val url =
            "ellaro://?s=mb&bi=$bookingId&se=Push Notification&dr=$direction"
        // A view intent whose URI carries bookingId and direction as query values; null values are
        // interpolated as "null".
        val resultIntent = Intent(Intent.ACTION_VIEW)
        resultIntent.data = Uri.parse(url)

        // Defining intent for open this app with notification bar
        resultIntent.putExtra("EXTRA_BOOKING_ID", bookingId)
        // The same key format as updateTicketWithUpdates, except that a null direction is treated
        // as empty, so "AB12" alone is produced.
        resultIntent.putExtra(
            "EXTRA_BOOKING_COMPOSITE_KEY",
            "$bookingId${direction.orEmpty().uppercase()}"
        )
        resultIntent.putExtra("EXTRA_DIRECTION", direction)
        resultIntent.putExtra("EXTRA_SEGMENT_ID", segmentId)
        resultIntent.putExtra("EXTRA_TICKET_TYPE", ticketType)
        resultIntent.putExtra("EXTRA_DELAY_DEPARTURE", delayDeparture)
        resultIntent.putExtra("EXTRA_DELAY_ARRIVAL", delayArrival)
        resultIntent.putExtra("EXTRA_NOTIFICATION_SEQUENCE", segMsgNum)
        resultIntent.putExtra("EXTRA_PLATFORM_ADDED", isPlatformAdded)
        resultIntent.putExtra("EXTRA_IS_CANCELLED", isCancelled)
        // These two flags are always true for intents built here.
        resultIntent.putExtra("EXTRA_IS_LIVE_JOURNEY", true)
        resultIntent.putExtra("EXTRA_FROM_NOTIFICATION", true)
        resultIntent.putExtra("EXTRA_TRACKING_TITLE", trackingTitle)

        // Extra parameter for tracking purpose
        resultIntent.putExtra("page_source", "Push Notification")
        resultIntent.putExtra("notification_source", "Booking Live update")

        // Adds the target's declared parent activities, so Back from the opened screen returns
        // into the app.
        val stackBuilder = TaskStackBuilder.create(applicationContext)

        // Adds the back stack
        stackBuilder.addNextIntentWithParentStack(resultIntent)

        // Uses the same value as the notification ID. With FLAG_UPDATE_CURRENT, a new message for
        // the same booking overwrites the extras of its existing PendingIntent, while other
        // bookings keep separate ones.
        val notificationId = if (!bookingId.isNullOrEmpty()) {
            bookingId.hashCode()
        } else 0

        // Gets a PendingIntent containing the entire back stack
        return stackBuilder.getPendingIntent(
            notificationId,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // send broadcast to mark notification delete action
    private fun getDeleteIntent(): PendingIntent {
        // Request code 0 with FLAG_CANCEL_CURRENT means one shared PendingIntent: each call
        // cancels the previously issued one and creates a new one.
        val intent = Intent(applicationContext, DeleteNotificationReceiver::class.java)
        intent.action = "notification_deleted"
        return PendingIntent.getBroadcast(applicationContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun onDeletedMessages() {
    }

    fun onNewToken(newToken: String) {
    }

    private fun updateAppLaunchContextIfReceivedSilentNotification(remoteMessage: RemoteMessage) {
    }

    /**
     * The private keys below are names in the message data map; DEPARTURE_LOCATION and
     * ARRIVAL_LOCATION are public.
     */
    companion object {
        const val NOTIFICATION_RECEIVER = "NotificationReceiver"
        /**
         * Compared against the intent action in onStartCommand.
         */
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        private const val TITLE = "title"
        private const val BOOKING_ID = "bookingId"
        private const val DIRECTION = "direction"
        private const val SEGMENT_ID = "segmentId"
        private const val DEPARTURE_DELAY = "departureDelay"
        private const val ARRIVAL_DELAY = "arrivalDelay"
        /**
         * Matched as a substring of each data key, not as an exact key.
         */
        private const val LINE = "line"
        private const val TICKET_TYPE = "ticketType"
        private const val SEG_MSG_NUM = "segMsgNum"
        private const val PLATFORM_CHANGED = "platformChanged"
        private const val CANCELLED = "cancelled"
        private const val TRACKING_TITLE = "trackingTitle"
        private const val STOP_ID = "stopId"
        const val DEPARTURE_LOCATION = "departureLocation"
        const val ARRIVAL_LOCATION = "arrivalLocation"
    }

    private val ADJUST_NOTIFICATION_PURPOSE_KEY = "adjust_purpose"
}
