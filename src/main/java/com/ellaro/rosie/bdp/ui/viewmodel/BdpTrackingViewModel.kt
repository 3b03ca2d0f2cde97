package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.MTicketsUiModel
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.EventContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.context.MticketContext
import com.ellaro.rosie.tracking.context.PageTypeContext
import com.ellaro.rosie.tracking.context.PositionInformationContext
import com.ellaro.rosie.tracking.context.SourceContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BdpTrackingViewModel(
    private val bigBrother: BigBrother,
    private val journeyInformationUseCase: JourneyInformationUseCase,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val mTicketUseCase: GetMTicketUseCase,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val bookingCompositeKey: String,
    private val bookingJustBooked: Boolean,
    private val bookingPageSource: String,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private lateinit var bookingDetailsUiModel: BookingDetailsUiModel
    var journeyInformationModel: JourneyInformationModel? = null
    private var mTicketUiModel: MTicketsUiModel? = null
    private var selectedFragmentId = FragmentId.JOURNEY
    private var isFirstManageBookingLoad = true
    /**
     * This is derived once from the composite key and shared by the booking info context, the
     * notification lookup and onward journey events.
     */
    private val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)

    init {
        // Both fields are filled on the IO dispatcher. Readers on other paths must not assume they
        // are set yet.
        viewModelScope.launch(ioDispatcher) {
            bookingDetailsUiModel = getBookingDetailsUseCase(bookingCompositeKey)
            journeyInformationModel = getJourneyInformationModel()!!
        }
    }

    private val bookingInfoContext = BookingInfoContext(bookingId = bookingId)

    /**
     * A just-made booking is tracked as the success page, and any other opening as the detail
     * page.
     */
    private val pageTypeContext =
        PageTypeContext(if (bookingJustBooked) "booking-success" else "booking-detail")

    private val sourceContext = SourceContext(bookingPageSource)

    // Loads the booking details first if they have not been loaded yet
    private suspend fun initJourneyInformationContext(): JourneyInformationContext {
        // The init coroutine may not have finished when tracking starts, so the booking details
        // are fetched again here rather than reading the lateinit field uninitialised.
        if (!::bookingDetailsUiModel.isInitialized) {
            bookingDetailsUiModel = getBookingDetailsUseCase(bookingCompositeKey)
        }
        return JourneyInformationContext(
            journeyInformationUseCase.getJourneyInformationModel(bookingDetailsUiModel)
        )
    }

    private fun initLiveJourneyContextList(): List<LiveJourneyContext> {
        // blockingFirst blocks the calling thread until the first list is emitted, so this must
        // only run off the main thread, as onBdpShown does.
        return notificationSegmentUseCase.getNotificationSegmentModel(bookingId)
            .map { notificationSegmentModel ->
                notificationSegmentModel.segments.map {
                    LiveJourneyContext(
                        delayMinutes = it.delay?.minutes.toString(),
                        delayUnit = "mins",
                        segmentDepartureDateTime = it.departureTime,
                        segmentArrivalDateTime = it.arrivalTime,
                        originLocation = "",
                        destinationLocation = it.station.station.stationCode,
                        destinationType = it.station.poi?.stationType ?: "",
                        connectionType = it.connectionType,
                    )
                }
            }
            .doOnError { }
            .toObservable()
            .blockingFirst()
    }

    private fun initPositionInformationContext(
        positionId: String?,
        stationId: String?,
        travelMode: String?
    ): PositionInformationContext? {
        // The context is built only when all three values are present. If any is null, no context
        // is returned.
        return if (positionId != null && stationId != null && travelMode != null)
            PositionInformationContext(positionId, stationId, travelMode)
        else null
    }

    private fun initMTicketContext(): MticketContext? {
        // This reads only the current value, without waiting for one. It is null when nothing has
        // been posted yet, and then no mticket context is added.
        val mTicketsUiModel =
            mTicketUseCase(bookingCompositeKey).value as MTicketsUiModel?
        this.mTicketUiModel = mTicketsUiModel
        return if (mTicketsUiModel != null) {
            MticketContext(status = mTicketsUiModel.state.name)
        } else {
            null
        }
    }


    private fun getTabCategory(fragmentId: FragmentId) = when (fragmentId) {
        FragmentId.JOURNEY -> Page.BDP_JOURNEY
        FragmentId.TICKET -> Page.BDP_TICKET
        FragmentId.HELP -> Page.BDP_HELP
        FragmentId.ACCOMMODATION -> Page.BDP_ACCOMMODATION
        FragmentId.EXPERIENCE -> Page.BDP_EXPERIENCES
    }

    private fun getTabLabel(fragmentId: FragmentId) = when (fragmentId) {
        FragmentId.JOURNEY -> "journey-tab"
        FragmentId.TICKET -> "ticket-tab"
        FragmentId.HELP -> "help-tab"
        FragmentId.ACCOMMODATION -> "accommodation-tab"
        FragmentId.EXPERIENCE -> "experiences-tab"
    }

    private fun getTabProperty(fragmentId: FragmentId) = when (fragmentId) {
        FragmentId.JOURNEY -> null
        // Only the ticket tab reads the lateinit booking details, so it throws if they have not
        // been loaded yet.
        FragmentId.TICKET -> bookingDetailsUiModel.ticketType.trackingName
        FragmentId.HELP -> null
        FragmentId.ACCOMMODATION -> null
        FragmentId.EXPERIENCE -> null
        else -> null
    }


    /**
     * Only the two exact airport directions are mapped. Any other value, including null, gives an
     * empty string.
     */
    private fun getTrackingTransformDirection(direction: String?) = when {
        direction == "toAirport" -> "to-airport"
        direction == "fromAirport" -> "from-airport"
        else -> ""
    }

    /**
     * Falls back to "open" when no ticket model or tracking info is available.
     */
    private fun getMticketCurrentStatus() = mTicketUiModel?.state?.trackingInfo?.currentState
        ?: "open"

    private fun getMticketNextStatus() = mTicketUiModel?.state?.trackingInfo?.nextState
        ?: "open"

    private fun sendEvent(contentViewEvent: ContentViewEvent) {
        bigBrother.track(contentViewEvent)
    }

    fun sendOnwardJourneyEvent(
        action: Action, label: String
    ) {
        // Onward journey events carry only the booking id, not the page contexts used by
        // onBdpShown.
        ContentViewEvent(
            page = Page.BDP_JOURNEY, action = action, label = label, bookingId = bookingId
        ).also {
            sendEvent(it)
        }
    }

    private var isJourneyTrackerShown = false

    private var isNavigateStationShown = false

    fun onBdpShown() {
        viewModelScope.launch(ioDispatcher) {
            // Contexts are added in a fixed order: source, page type, booking info, optional
            // mticket, journey information, then one entry per live segment.
            val contexts = mutableListOf<EventContext>()
            contexts.add(sourceContext)
            contexts.add(pageTypeContext)
            withContext(ioDispatcher) {
                contexts.add(bookingInfoContext)
                initMTicketContext()?.let {
                    contexts.add(it)
                }
            }
            contexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })
            val liveJourneyContexts: List<LiveJourneyContext>? = withContext(ioDispatcher) { initLiveJourneyContextList() }
            liveJourneyContexts?.forEach {
                contexts.add(it)
            }
            sendEvent(
                ContentViewEvent(
                    page = Page.BDP, action = Action.SHOWN, label = "page", eventSpecificContexts = contexts
                )
            )
        }
    }
}
