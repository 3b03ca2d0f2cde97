/*
 * Turns a push message into a survey notification. getSurveyPayload round-trips the message data
 * through Gson into a SurveyNotificationPayload. handleNotification then picks the home-screen
 * path, or, when a booking id and segment id are present, the booking-details path. Each path
 * builds a PendingIntent, records a tracker event and hands the title and content lines to the
 * base class's sendNotification on the "Surveys" channel. ticketsRepository and loggerService are
 * lateinit, so they must be assigned before the booking path or a parse failure reaches them.
 */
package com.ellaro.rosie.feedback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ellaro.rosie.RemoteMessage
import com.ellaro.rosie.app.TopLevelActivity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.google.gson.Gson

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import timber.log.Timber

open class SurveyNotificationHelper(
    context: Context,
    private var surveyTracker: SurveyTracker,
    var navigator: Navigator
) : BaseNotificationHelper(context) {

    /**
     * Read only on the booking-details path; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketsRepository: TicketsRepository

    /**
     * Used only by logInvalidPayloadError, so it must be set before a malformed message arrives.
     */
    lateinit var loggerService: LoggerService

    /**
     * Entry point method - Started the process of notification from here
     */
    fun handleNotification(remoteMessage: RemoteMessage) {
        // Null when parsing threw; then nothing is tracked or shown.
        val surveyNotificationPayload = getSurveyPayload(remoteMessage)

        surveyNotificationPayload?.let {
            // hasBookingInfo needs both bookingId and bookingSegmentId; a payload with only one of
            // them takes the home-screen path.
            if (it.hasBookingInfo()) {
                sendNotificationToLaunchSurveyInBookingDetailsScreen(it)
            } else {
                sendNotificationToLaunchSurveyInHomeScreen(it)
            }
        }
    }

    fun getSurveyPayload(
        remoteMessage: RemoteMessage
    ): SurveyNotificationPayload? {
        val gson = Gson()
        return try {
            // Serialising the data map lets Gson fill fields by matching key names, e.g.
            // {"survey":"NPS","title":"Hi"} gives survey "NPS", title "Hi" and every other field
            // null; keys that match no field are dropped.
            val payloadString = gson.toJson(remoteMessage.data)
            gson.fromJson(payloadString, SurveyNotificationPayload::class.java)
        } catch (e: Exception) {
            // Any exception from serialising or mapping ends here, is logged, and yields null.
            logInvalidPayloadError(remoteMessage)
            null
        }
    }

    private fun logInvalidPayloadError(remoteMessage: RemoteMessage) {
        Timber.e("Invalid payload received in survey notification")
        // The raw data map's string form is sent so the rejected payload can be inspected.
        KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.LOG,
            KibanaErrorLoggerModel.MODULE.COMPANION,
            remoteMessage.data.toString()
        ).also {
            it.message = "Invalid payload received in survey notification "
            loggerService.sendLog(it)
        }
    }

    /**
     * Builds and Sends the notification to user with title and description specified in the PNS payload
     */
    private fun sendSurveyNotification(
        surveyNotificationPayload: SurveyNotificationPayload,
        contentIntent: PendingIntent
    ) {
        val title = surveyNotificationPayload.title
        val surveyName = surveyNotificationPayload.survey
        // Both title and survey must be non-null, otherwise nothing is posted, although the caller
        // has already recorded the shown event.
        if (title != null && surveyName != null) {
            sendNotification(
                title = title,
                contentLines = surveyNotificationPayload.getContentLines(),
                tickerText = surveyName,
                channel = "Surveys",
                contentIntent = contentIntent
            )
        }
    }

    /**
     * No booking info is passed in payload, so we redirect user to home screen
     */
    internal fun sendNotificationToLaunchSurveyInHomeScreen(surveyNotificationPayload: SurveyNotificationPayload) {
        // Without a survey name neither the intent, the event nor the notification is produced.
        surveyNotificationPayload.survey?.let {
            val contentIntent = getHomeScreenSurveyIntent(surveyName = it)
            // Raise Snowplow event for the shown notification
            surveyTracker.surveyNotificationShown(surveyName = it)

            sendSurveyNotification(surveyNotificationPayload, contentIntent)
        }
    }

    /**
     * Booking info is passed in payload, so we redirect user to booking details screen
     */
    internal fun sendNotificationToLaunchSurveyInBookingDetailsScreen(
        surveyNotificationPayload: SurveyNotificationPayload
    ) {
        val surveyName = surveyNotificationPayload.survey
        val bookingId = surveyNotificationPayload.bookingId
        val segmentId = surveyNotificationPayload.bookingSegmentId
        // hasBookingInfo does not check survey, so a booking payload without a survey name ends
        // here with nothing sent.
        if (surveyName != null && bookingId != null && segmentId != null) {
            // The notification is posted only from onSuccess; a failed query leaves nothing shown
            // and nothing tracked.
            applyIoScheduler(ticketsRepository.getTicketWithBookingId(bookingId)).subscribe(
                object : SingleObserver<List<BookingReservationDto>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(throwable: Throwable) {}

                    // Example: tickets A (segment s1) and B (segment s2) with payload segment s2
                    // give B's key; payload segment s9 matches neither and gives A's key.
                    override fun onSuccess(bookingList: List<BookingReservationDto>) {
                        // Tickets of a booking are returned as a list of BookingReservationDto
                        // if we've bookingId and bookingsegmentId, we can find a single ticet of this booking
                        val reservationForASegment: BookingReservationDto? =
                            bookingList.find { ticket -> ticket.journeySegments.any { it.journeySegmentId == surveyNotificationPayload.bookingSegmentId } }
                        // Falls back to the first reservation when no ticket holds the payload's
                        // segment id. An empty list returns early, so no notification is sent.
                        val bookingCompositeKey =
                            reservationForASegment?.bookingCompositeKey
                                ?: bookingList.firstOrNull()?.bookingCompositeKey
                                ?: return

                        val contentIntent = getBookingDetailsScreenIntent(
                            surveyName,
                            bookingId,
                            segmentId,
                            bookingCompositeKey
                        )
                        // Raise Snowplow event for the shown notification
                        surveyTracker.surveyNotificationShown(
                            surveyName = surveyName,
                            bookingContext = BookingInfoContext(bookingId)
                        )
                        // The shown event is recorded before sendSurveyNotification checks the
                        // title.
                        sendSurveyNotification(surveyNotificationPayload, contentIntent)
                    }
                }
            )
        }
    }

    /**
     * Creates the PendingIntent to get launched when user clicks on the notification of Survey
     */
    internal open fun getHomeScreenSurveyIntent(surveyName: String): PendingIntent {
        // The survey name travels in a Bundle that the navigator puts on the home-screen intent.
        val extras = Bundle()
        extras.putString("intent_extra_survey", surveyName)
        val intent = navigator
            .getNavigationIntent(context, Navigator.Screen.HOME, extras)

        // Brings an existing home activity forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // For survey "NPS" this is "NPS Survey".
        intent.putExtra("notification_source", "$surveyName Survey")
        intent.putExtra("page_source", "Post Travel Survey Push Notification")

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent for an equal
        // intent keeps its identity and gets these extras.
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Creates the PendingIntent to get launched when user clicks on the notification of Survey for given booking
     */
    internal open fun getBookingDetailsScreenIntent(
        surveyName: String,
        bookingId: String,
        segmentId: String,
        bookingCompositeKey: String
    ): PendingIntent {
        // Targets TopLevelActivity directly instead of going through the navigator.
        val intent = Intent(context, TopLevelActivity::class.java)
        intent.putExtra("intent_extra_survey", surveyName)
        intent.putExtra("intent_extra_booking_id", bookingId)
        intent.putExtra("EXTRA_BOOKING_COMPOSITE_KEY", bookingCompositeKey)
        intent.putExtra("intent_extra_segment_id", segmentId)
        intent.putExtra("page_source", "Post Travel Survey Push Notification")
        intent.putExtra("notification_source", "Post Travel Survey")
        // Clears the app's current task so TopLevelActivity starts as the new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent first, so an older
        // notification's tap no longer fires.
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        /**
         * True only when "survey" is present and not blank, e.g. "NPS" passes while "" or " "
         * fail.
         */
        fun isSurveyNotification(remoteMessage: RemoteMessage): Boolean {
            return remoteMessage.data["survey"] != null &&
                    remoteMessage.data["survey"].isNullOrBlank().not()
        }
    }
}
