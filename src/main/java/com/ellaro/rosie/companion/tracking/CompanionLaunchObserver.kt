/*
 * Sends one companion-shown analytics event each time the observed lifecycle reaches ON_START.
 * handleCompanionLaunchEvent asks PreviewCardManager for the launch preview card and looks up a
 * journey information model and notification segments for the booking behind it. It then hands the
 * pair to sendCompanionEvent, which builds the contexts and calls BigBrother.track. On failure, no
 * event is sent and the error is logged through Timber and LoggerService. Subscriptions are held
 * in one CompositeDisposable, which ON_DESTROY clears.
 */
package com.ellaro.rosie.companion.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ellaro.rosie.companion.data.PreviewCardManager
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.model.AirportTransferPreview
import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class CompanionLaunchObserver(
    private val bigBrother: BigBrother,
    private val previewCardManager: PreviewCardManager,
    private val journeyInformationUseCase: JourneyInformationUseCase,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val loggerService: LoggerService
) :
    LifecycleObserver {

    /**
     * Holds the launch subscriptions, and each ON_START adds a new one. clear, unlike dispose,
     * leaves the container able to accept later additions.
     */
    private val compositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppMoveToForeground() {
        handleCompanionLaunchEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppMoveToDestroy() {
        // Disposes any launch request still in flight, so its callbacks no longer run.
        compositeDisposable.clear()
    }

    /**
     * zip waits for both sources and pairs their results; if either one errors, the combined
     * Single errors and reaches the error handler in handleCompanionLaunchEvent.
     */
    private fun getCompanionAndNotificationModel(bookingReservationDto: BookingReservationDto): Single<Pair<JourneyInformationModel, List<NotificationSegmentModel>>> =
        Single.zip(journeyInformationUseCase.getJourneyInformationModelSingle(bookingReservationDto), notificationSegmentUseCase.getNotificationSegmentModel(bookingReservationDto.bookingId), BiFunction { companionModel: JourneyInformationModel, notificationModel: List<NotificationSegmentModel> -> Pair(companionModel, notificationModel) })

    private fun handleCompanionLaunchEvent() {
        previewCardManager.getLaunchPreviewCard().flatMap {
            // BookingPreview and AirportTransferPreview hold their booking under different
            // property names. Any other card still produces an event, built from a default
            // JourneyInformationModel and no segments.
            when (it) {
                is BookingPreview -> getCompanionAndNotificationModel(it.booking)
                is AirportTransferPreview -> getCompanionAndNotificationModel(it.bookingReservationDto)
                else -> Single.zip(Single.just(JourneyInformationModel()), Single.just(emptyList<NotificationSegmentModel>()), BiFunction { companionModel: JourneyInformationModel, notificationSegmentModel: List<NotificationSegmentModel> -> Pair(companionModel, notificationSegmentModel) })
            }
        }.applyIoScheduler().subscribe({
            sendCompanionEvent(it.first, it.second)
        }, {
            // Errors from the preview lookup or from either use case end up here, so no companion
            // event is sent for that start.
            Timber.e("Error while determining home card preview %s", it.message)
            val logEvent = KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.LOG,
                KibanaErrorLoggerModel.MODULE.COMPANION,
                "Error while determining home card preview"
            )
            // The fixed text names the failure, and the throwable's message, which may be null,
            // goes into the message field.
            logEvent.message = it.message
            loggerService.sendLog(logEvent)
        }).addTo(compositeDisposable)
    }

    private fun sendCompanionEvent(journeyInformationModel: JourneyInformationModel, notificationSegmentModel: List<NotificationSegmentModel>) {
        // Contexts are attached only when the model has a non-empty bookingId; otherwise the event
        // is sent with an empty list.
        bigBrother.track(event = ContentViewEvent(
            category = Page.COMPANION,
            action = Action.SHOWN,
            label = "information",
            eventSpecificContexts = if (journeyInformationModel.bookingId.isNotEmpty()) mutableListOf<SnowplowContext>().apply {
                // A LiveJourneyContext is added for each segment, then a BookingInfoContext, then
                // a JourneyInformationContext that wraps the whole model.
                notificationSegmentModel.forEach {
                    add(
                        LiveJourneyContext(
                            bookingId = journeyInformationModel.bookingId,
                            notificationSegment = it
                        )
                    )
                }

                add(BookingInfoContext(bookingId = journeyInformationModel.bookingId))
                add(JourneyInformationContext(journeyInformationModel))
            } else emptyList()
        ))
    }
}
