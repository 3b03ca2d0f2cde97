/*
 * Turns callbacks from the booking details screen into ContentViewEvent objects and hands them to
 * BigBrother, each with a list of Snowplow contexts. The view model keeps state that the handlers
 * share: the booking details, loaded lazily from the composite key; the last mticket model read by
 * initMTicketContext; the selected tab; and one-shot flags for two shown events. Context lists
 * come from a few helpers such as footerContexts, bookingAndJourneyContexts and
 * airportTransferContexts, which add booking info first, then journey information, then
 * live-journey and mticket contexts where they apply. Handlers that read the ticket type or the
 * mticket status depend on an earlier helper call in the same coroutine having loaded the booking
 * details or refreshed the mticket cache.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.bdp.ui.section.FeedbackOptions
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.MTicketsUiModel
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.JourneyInformationContext
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.context.MticketContext
import com.ellaro.rosie.tracking.context.PageTypeContext
import com.ellaro.rosie.tracking.context.PositionInformationContext
import com.ellaro.rosie.tracking.context.SourceContext
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import com.ellaro.rosie.bdp.event.ExperienceTabClickedEvent
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Click and view handlers for the booking details screen; each gathers its extra context
 * on the IO dispatcher and then sends a tracking event.
 */
internal const val GETS_MODULE = "manage-booking-section"

/**
 * LABEL_HOW_POPUP is used alone as a label, and the two resend results become the property; the
 * other three are appended to GETS_MODULE after a pipe, so LABEL_COPY_PNR yields the label
 * manage-booking-section|copy-pnr.
 */
private const val LABEL_HOW_POPUP = "how-ticket-works"
private const val LABEL_FAILED_RESEND = "failed-send"
private const val LABEL_SUCCESSFUL_RESEND = "success-send"
private const val LABEL_VIEW_CONFIRMATION_GETS = "view-confirmation"
private const val LABEL_RESEND_CONFIRMATION_GETS = "resend-confirmation"
private const val LABEL_COPY_PNR = "copy-pnr"

/**
 * The constructor values fix which booking this instance tracks. bookingCompositeKey drives every
 * use-case lookup, bookingJustBooked picks the page type, bookingPageSource becomes the source
 * context, and ioDispatcher is where every coroutine handler launches.
 */
class BdpTrackingViewModel(
    private val bigBrother: BigBrother,
    private val journeyInformationUseCase: JourneyInformationUseCase,
    private val notificationSegmentUseCase: NotificationSegmentUseCase,
    private val mTicketUseCase: GetMTicketUseCase,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val bookingCompositeKey: String,
    private val bookingJustBooked: Boolean,
    private val bookingPageSource: String,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Set by either the init coroutine or initJourneyInformationContext, whichever runs first. Any
     * read of ticketType must come after one of them; the handlers ensure this by building a
     * journey context before they read it.
     */
    private lateinit var bookingDetailsUiModel: BookingDetailsUiModel
    /**
     * Filled by the init coroutine. No handler here reads it back, because each event rebuilds its
     * journey context through initJourneyInformationContext.
     */
    var journeyInformationModel: JourneyInformationModel? = null
    /**
     * Holds the result of the last initMTicketContext call and is read by getMticketCurrentStatus
     * and getMticketNextStatus. It stays null until that call runs and is overwritten, possibly
     * with null, on every call.
     */
    private var mTicketUiModel: MTicketsUiModel? = null
    /**
     * Holds the tab last reported by onToolbarTabClick or onToolbarTabShown, including non-user
     * changes. The manage-booking click handlers use it to choose the event category; before any
     * tab callback it gives Page.BDP_JOURNEY.
     */
    private var selectedFragmentId = FragmentId.JOURNEY
    /**
     * Cleared by the first onManageBookingShown, so only that first event is filed under the
     * ticket page.
     */
    private var isFirstManageBookingLoad = true
    /**
     * Derived once from the composite key and reused both for the booking info context and for the
     * notification segment lookup.
     */
    private val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)

    /**
     * Loads the booking details and the journey model as soon as the view model is created, so
     * later handlers can find bookingDetailsUiModel already set. Handlers that run before this
     * finishes load the details themselves through initJourneyInformationContext.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            bookingDetailsUiModel = getBookingDetailsUseCase(bookingCompositeKey)
            // getJourneyInformationModel goes through initJourneyInformationContext, which sees
            // the details assigned on the line above and so does not fetch them a second time.
            journeyInformationModel = getJourneyInformationModel()!!
        }
    }

    /**
     * Built once. It is the first context of most events and the only context of the ad unit,
     * useful-information and trip-info events.
     */
    internal val bookingInfoContext = BookingInfoContext(bookingId = bookingId)

    /**
     * A booking reached right after purchase is reported as booking-success, and any other as
     * booking-detail. Only onBdpShown attaches this context.
     */
    private val pageTypeContext =
        PageTypeContext(if (bookingJustBooked) "booking-success" else "booking-detail")

    /**
     * Only onBdpShown attaches this context, so no other event reports where the page was opened
     * from.
     */
    private val sourceContext = SourceContext(bookingPageSource)

    // Loads the booking details first if they have not been loaded yet
    internal suspend fun initJourneyInformationContext(): JourneyInformationContext {
        // isInitialized guards the lateinit property so that a handler running before the init
        // coroutine has finished does not throw. In that case the details are fetched here
        // instead.
        if (!::bookingDetailsUiModel.isInitialized) {
            bookingDetailsUiModel = getBookingDetailsUseCase(bookingCompositeKey)
        }
        // A new context is built on every call from the current details, so each event carries the
        // journey information as it stands at that moment.
        return JourneyInformationContext(
            journeyInformationUseCase.getJourneyInformationModel(bookingDetailsUiModel)
        )
    }

    /**
     * Blocks the calling thread until the notification segments arrive, which is why every caller
     * wraps it in withContext(ioDispatcher). Each segment becomes one LiveJourneyContext tied to
     * this booking.
     */
    internal fun initLiveJourneyContextList(): List<LiveJourneyContext> {
        // An error is replaced by an empty list through onErrorReturnItem, and a source that
        // completes with no item gives the empty default of blockingFirst. In both cases the
        // caller receives an empty list rather than an exception.
        return notificationSegmentUseCase.getNotificationSegmentModel(bookingId)
            .map { notificationSegments ->
                notificationSegments.map { LiveJourneyContext(bookingId, it) }
            }
            .doOnError { }
            .toObservable()
            .onErrorReturnItem(emptyList())
            .blockingFirst(emptyList())
    }

    /**
     * Returns a context only when all three station values are known. For example, a null
     * travelMode alone is enough to make the result null, and the click handler then leaves the
     * context out.
     */
    internal fun initPositionInformationContext(
        positionId: String?,
        stationId: String?,
        travelMode: String?
    ): PositionInformationContext? {
        return if (positionId != null && stationId != null && travelMode != null)
            PositionInformationContext(positionId, stationId, travelMode)
        else null
    }

    internal fun initMTicketContext(): MticketContext? {
        // Reads whatever value the use case result holds at this moment, without waiting. The
        // nullable cast lets the value be null, and the result is stored for the two status
        // helpers before the context is built.
        val mTicketsUiModel =
            mTicketUseCase(bookingCompositeKey).value as MTicketsUiModel?
        this.mTicketUiModel = mTicketsUiModel
        return if (mTicketsUiModel != null) {
            // The context carries only the enum name of the mticket state, not its tracking info.
            MticketContext(state = mTicketsUiModel.state.name)
        } else {
            null
        }
    }


    /**
     * Maps a tab to the page category of the manage-booking and cancellation events. The when has
     * no else branch, so adding a FragmentId value requires a branch here.
     */
    private fun getTabCategory(fragmentId: FragmentId) = when (fragmentId) {
        FragmentId.JOURNEY -> Page.BDP_JOURNEY
        FragmentId.TICKET -> Page.BDP_TICKET
        FragmentId.HELP -> Page.BDP_HELP
        FragmentId.ACCOMMODATION -> Page.BDP_ACCOMMODATION
        FragmentId.EXPERIENCE -> Page.BDP_EXPERIENCES
    }

    /**
     * Builds the label of the tab click and tab shown events; for example, TICKET gives
     * ticket-tab.
     */
    private fun getTabLabel(fragmentId: FragmentId) = when (fragmentId) {
        FragmentId.JOURNEY -> "journey-tab"
        FragmentId.TICKET -> "ticket-tab"
        FragmentId.HELP -> "help-tab"
        FragmentId.ACCOMMODATION -> "accommodation-tab"
        FragmentId.EXPERIENCE -> "experiences-tab"
    }

    /**
     * Only the ticket tab has a property, the ticket type's tracking name. Reading
     * bookingDetailsUiModel here requires the details to be loaded, which onToolbarTabShown
     * ensures by building the journey context first.
     */
    private fun getTabProperty(fragmentId: FragmentId) = when (fragmentId) {
        FragmentId.JOURNEY -> null
        FragmentId.TICKET -> bookingDetailsUiModel.ticketType.trackingName
        FragmentId.HELP -> null
        FragmentId.ACCOMMODATION -> null
        FragmentId.EXPERIENCE -> null
        else -> null
    }


    /**
     * Builds the property of the airport-transfer events. toAirport becomes to-airport,
     * fromAirport becomes from-airport, and anything else, including null, becomes an empty
     * string.
     */
    internal fun getTrackingTransformDirection(direction: String?) = when {
        direction == "toAirport" -> "to-airport"
        direction == "fromAirport" -> "from-airport"
        else -> ""
    }

    /**
     * Falls back to open when no mticket model is cached or its tracking info gives no current
     * state. The cache is only as recent as the last initMTicketContext call.
     */
    private fun getMticketCurrentStatus() = mTicketUiModel?.state?.trackingInfo?.currentState
        ?: "open"

    /**
     * Uses the same open fallback for the next state. Its callers run initMTicketContext first in
     * the same coroutine, so the value reflects the ticket at the time of the event.
     */
    private fun getMticketNextStatus() = mTicketUiModel?.state?.trackingInfo?.nextState
        ?: "open"

    /**
     * This is the path by which the screen events reach BigBrother; onExperienceTabClicked calls
     * the tracker directly instead.
     */
    internal fun sendEvent(contentViewEvent: ContentViewEvent) {
        bigBrother.track(contentViewEvent)
    }

    /**
     * Unlike most handlers, this runs on the caller's thread with no coroutine. It attaches only
     * the booking info context and takes its action and label from the caller.
     */
    fun sendOnwardJourneyEvent(
        action: Action, label: String
    ) {
        ContentViewEvent(
            category = Page.BDP_JOURNEY, action = action, label = label,
            eventSpecificContexts = listOf(bookingInfoContext)
        ).also {
            sendEvent(it)
        }
    }

    /**
     * One-shot flag for the live tracker shown event, set by onJourneyLiveTrackerShown.
     */
    private var isJourneyTrackerShown = false

    /**
     * One-shot flag for the stop-navigation shown event. It is set inside the coroutine only after
     * the event has been handed to the tracker.
     */
    private var isNavigateStationShown = false

    /**
     * This page shown event is the only one that attaches the source and page type contexts, which
     * come ahead of booking info.
     */
    fun onBdpShown() {
        viewModelScope.launch(ioDispatcher) {
            // The final order is: source, page type, booking info, the mticket context when
            // present, journey information, then each live journey context.
            val contexts = mutableListOf<SnowplowContext>()
            contexts.add(sourceContext)
            contexts.add(pageTypeContext)
            // The coroutine already runs on ioDispatcher, so this block stays on the same
            // dispatcher. Its two steps still complete, in order, before the journey context is
            // added.
            withContext(ioDispatcher) {
                contexts.add(bookingInfoContext)
                // Besides returning the context, this call refreshes the cached mticket model.
                initMTicketContext()?.let {
                    contexts.add(it)
                }
            }
            contexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })
            val liveJourneyContexts: List<LiveJourneyContext>? = withContext(ioDispatcher) { initLiveJourneyContextList() }
            liveJourneyContexts?.forEach {
                contexts.add(it)
            }
            // The label page with Action.SHOWN marks the view of the whole screen, as distinct
            // from the tab and section labels.
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP, action = Action.SHOWN, label = "page", eventSpecificContexts = contexts
                )
            )
        }
    }

    /**
     * selectedFragmentId is updated before the isUserAction check. Programmatic tab changes
     * therefore still set the category of later manage-booking events, but they send no click
     * event.
     */
    fun onToolbarTabClick(fragmentId: FragmentId, isUserAction: Boolean) {
        selectedFragmentId = fragmentId
        if (!isUserAction) return
        viewModelScope.launch(ioDispatcher) {
            val contexts = arrayListOf<SnowplowContext>()

            withContext(ioDispatcher) { contexts.add(bookingInfoContext) }
            // Context order in the list is fixed: booking info first, then the journey
            // information, then the live journey contexts, with any mticket context last in the
            // shown event.
            contexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })
            // The live lookup's list is appended whole, after the journey information.
            withContext(ioDispatcher) { initLiveJourneyContextList() }?.apply(contexts::addAll)

            sendEvent(
                ContentViewEvent(
                    category = Page.BDP,
                    action = Action.CLICK,
                    label = getTabLabel(fragmentId),
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    /**
     * Defaults to a user action. Like the click handler, it records the tab first and returns
     * early for non-user changes.
     */
    fun onToolbarTabShown(fragmentId: FragmentId, isUserAction: Boolean = true) {
        selectedFragmentId = fragmentId
        if (!isUserAction) return
        viewModelScope.launch(ioDispatcher) {
            val contexts = arrayListOf<SnowplowContext>()

            withContext(ioDispatcher) { contexts.add(bookingInfoContext) }
            contexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })
            withContext(ioDispatcher) { initLiveJourneyContextList() }?.apply(contexts::addAll)
            // The mticket lookup runs last and also refreshes the cached mticket model.
            withContext(ioDispatcher) { initMTicketContext() }?.apply(contexts::add)

            sendEvent(
                ContentViewEvent(
                    category = Page.BDP,
                    action = Action.SHOWN,
                    label = getTabLabel(fragmentId),
                    property = getTabProperty(fragmentId),
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    /**
     * Carries only the prebuilt booking info context, so no lookups run before the event is sent.
     */
    fun usefulInformationShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP,
                    action = Action.SHOWN,
                    label = "useful-information",
                    eventSpecificContexts = arrayListOf<SnowplowContext>(bookingInfoContext),
                ),
            )
        }
    }

    /**
     * The travel-restrictions and provider sections' events (their callers name them; no piece
     * held them) carry only the booking info context, like usefulInformationShown.
     */
    private fun sendBookingInfoEvent(action: Action, label: String, property: String? = null) {
        // Launches on ioDispatcher even though only the prebuilt booking info context is attached,
        // so the event is sent asynchronously.
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP,
                    action = action,
                    label = label,
                    property = property,
                    eventSpecificContexts = arrayListOf<SnowplowContext>(bookingInfoContext),
                ),
            )
        }
    }

    /**
     * Each of these wrappers sends a booking-info-only event with a fixed action and label; only
     * the feedback click also passes a property.
     */
    fun safeTravelInfoShown() = sendBookingInfoEvent(Action.SHOWN, "safe-travel-information")

    fun usefulInformationYesClick() = sendBookingInfoEvent(Action.CLICK, "useful-information|yes")

    fun usefulInformationNoClick() = sendBookingInfoEvent(Action.CLICK, "useful-information|no")

    /**
     * The chosen option's enum name, lowercased, becomes the property; for example, an option
     * named SOME_OPTION would be sent as some_option.
     */
    fun usefulInformationFeedbackClick(selectedOption: FeedbackOptions) =
        sendBookingInfoEvent(Action.CLICK, "useful-information|feedback", selectedOption.name.lowercase())

    fun onProviderInfoShown() = sendBookingInfoEvent(Action.SHOWN, "provider-information")

    /**
     * segmentsProgressType is passed through unchanged as the property, including when it is null.
     */
    fun onJourneyLiveTrackerShown(segmentsProgressType: String?) {
        // The live tracker event is sent only once. The flag is set as soon as the launch is
        // queued, not when the event is sent, so a second call made before the first event goes
        // out is still dropped.
        if (isJourneyTrackerShown) return

        viewModelScope.launch(ioDispatcher) {
            val contexts = arrayListOf<SnowplowContext>()

            withContext(ioDispatcher) { contexts.add(bookingInfoContext) }
            contexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })
            withContext(ioDispatcher) { initLiveJourneyContextList() }?.apply(contexts::addAll)

            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "journey-details|live-tracker",
                    property = segmentsProgressType,
                    eventSpecificContexts = contexts,
                ),
            )
        }.also { isJourneyTrackerShown = true }
    }

    // Sends the ETA-sharing and station-navigation tracking events, gathering
    // extra context on the I/O dispatcher before each event is sent.

    fun onShareEtaButtonShown() {
        viewModelScope.launch(ioDispatcher) {
            val snowplowContexts = mutableListOf<SnowplowContext>()
            // Order of the list is fixed: the booking context first, then the journey context,
            // then the live contexts.
            withContext(ioDispatcher) {
                snowplowContexts += bookingInfoContext
            }
            snowplowContexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })

            withContext(ioDispatcher) { initLiveJourneyContextList() }?.forEach { liveContext ->
                snowplowContexts.add(liveContext)
            }

            // The category is the journey page, unlike the tab events, which use Page.BDP.
            sendEvent(
                contentViewEvent = ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "eta-sharing",
                    eventSpecificContexts = snowplowContexts
                )
            )
        }
    }

    /**
     * Builds the same contexts as onShareEtaButtonShown and differs from it only in the CLICK
     * action.
     */
    fun onShareEtaButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val snowplowContexts = mutableListOf<SnowplowContext>()
            withContext(ioDispatcher) {
                snowplowContexts += bookingInfoContext
            }
            snowplowContexts.add(withContext(ioDispatcher) { initJourneyInformationContext() })

            // Same as the shown path: a null result leaves only the booking and journey contexts.
            withContext(ioDispatcher) { initLiveJourneyContextList() }?.forEach { liveContext ->
                snowplowContexts.add(liveContext)
            }

            sendEvent(
                contentViewEvent = ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "eta-sharing",
                    eventSpecificContexts = snowplowContexts
                )
            )
        }
    }

    /**
     * Does nothing when no direction is known or the event has already gone out. The flag is only
     * set once the coroutine has sent the event.
     */
    fun onNavigateToStationShown(direction: String?) {
        if (direction != null && !isNavigateStationShown) {
            viewModelScope.launch(ioDispatcher) {
                val snowplowContexts = mutableListOf<SnowplowContext>()
                withContext(ioDispatcher) {
                    snowplowContexts += bookingInfoContext
                }

                // The direction becomes the property, and only the booking info context is
                // attached to this shown event.
                val event = ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "journey-details|stop-navigation",
                    property = direction,
                    eventSpecificContexts = snowplowContexts
                )
                sendEvent(event)
                isNavigateStationShown = true
            }
        }
    }

    /**
     * direction is non-null here, and there is no one-shot flag, so every click is sent.
     */
    fun onNavigationToStationClick(
        direction: String,
        positionId: String?,
        stationId: String?,
        travelMode: String?
    ) {
        viewModelScope.launch(ioDispatcher) {
            val snowplowContexts = mutableListOf<SnowplowContext>()
            withContext(ioDispatcher) {
                snowplowContexts += bookingInfoContext
            }

            val stationPositionContext = withContext(ioDispatcher) {
                initPositionInformationContext(positionId, stationId, travelMode)
            }
            // A null context is dropped rather than added, so the click is still tracked with only
            // the booking context.
            if (stationPositionContext != null) {
                snowplowContexts.add(stationPositionContext)
            }

            sendEvent(
                contentViewEvent = ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "journey-details|stop-navigation",
                    property = direction,
                    eventSpecificContexts = snowplowContexts
                )
            )
        }
    }

    /**
     * Each call rebuilds the contexts, so the journey and live lookups run again for every shown
     * or click event.
     */
    fun onAirportTransferShown(transferType: String) {
        viewModelScope.launch(ioDispatcher) {
            // Contexts are appended in a fixed order: booking info, then the journey information,
            // then the live group, so the event carries them in that sequence.
            val contexts = airportTransferContexts()
            // The label names the event; the direction from getTrackingTransformDirection tells
            // the shown, yes and no events of each direction apart.
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "journey-details|airport-transfer",
                    property = getTrackingTransformDirection(transferType),
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    /**
     * This mirrors onAirportTransferShown, with Action.CLICK.
     */
    fun onAirportTransferPositiveButtonClick(transferType: String) {
        // Differs from the negation handler only in the -yes label suffix, which marks acceptance.
        viewModelScope.launch(ioDispatcher) {
            val contexts = airportTransferContexts()
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "journey-details|airport-transfer-yes",
                    property = getTrackingTransformDirection(transferType),
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    fun onAirportTransferNegationButtonClick(transferType: String) {
        viewModelScope.launch(ioDispatcher) {
            val contexts = airportTransferContexts()
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "journey-details|airport-transfer-no",
                    property = getTrackingTransformDirection(transferType),
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    /**
     * Shared by the three airport-transfer handlers so that their contexts stay identical. It
     * suspends while the journey and live lookups run.
     */
    private suspend fun airportTransferContexts() =
        mutableListOf<SnowplowContext>().apply {
            withContext(ioDispatcher) { add(bookingInfoContext) }
            add(withContext(ioDispatcher) { initJourneyInformationContext() })
            // initLiveJourneyContextList returns a non-null list, so addAll always runs; an empty
            // list adds nothing.
            withContext(ioDispatcher) { initLiveJourneyContextList() }?.let { addAll(it) }
        }

    /**
     * The footer events read the booking details, which the init coroutine or the journey
     * information lookup loads; the footer contexts are booking info, journey information and
     * the live contexts, with the shown, click or mticket context last.
     */
    private suspend fun footerContexts() =
        ArrayList<SnowplowContext>().apply {
            withContext(ioDispatcher) { add(bookingInfoContext) }
            // The journey information context is always added after the booking info.
            add(withContext(ioDispatcher) { initJourneyInformationContext() })
            // A null live result adds nothing, and a non-null list is appended in its own order.
            withContext(ioDispatcher) { initLiveJourneyContextList() }?.forEach { add(it) }
        }

    /**
     * The ticket type's tracking name is the property. It is read only after footerContexts has
     * run the journey lookup, which loads the lateinit details if needed.
     */
    fun onBottomBarShown() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = footerContexts()
            // The mticket context goes last and is skipped when null.
            withContext(ioDispatcher) { initMTicketContext() }?.let { contexts.add(it) }

            // tracking content
            val footerLabel = "ticket-footer"
            val contentData = bookingDetailsUiModel.ticketType.trackingName

            val event = ContentViewEvent(
                category = Page.BDP_JOURNEY,
                action = Action.SHOWN,
                label = footerLabel,
                property = contentData,
                eventSpecificContexts = contexts
            )

            sendEvent(event)
        }
    }

    /**
     * Uses the same contexts and property as onBottomBarShown; only the action and the info label
     * differ.
     */
    fun onBottomBarInformationButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = footerContexts()
            // The mticket context goes last and is skipped when null.
            withContext(ioDispatcher) { initMTicketContext() }?.let { contexts.add(it) }

            // tracking content
            val footerLabel = "ticket-footer|info"
            val contentData = bookingDetailsUiModel.ticketType.trackingName

            val event = ContentViewEvent(
                category = Page.BDP_JOURNEY,
                action = Action.CLICK,
                label = footerLabel,
                property = contentData,
                eventSpecificContexts = contexts
            )

            sendEvent(event)
        }
    }

    /**
     * Unlike the other footer handlers, this runs the mticket lookup before footerContexts, but
     * the mticket context is still appended last.
     */
    fun onBottomBarOpenButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            // the mticket context is resolved before the other contexts are collected
            val mticketContext: MticketContext? = withContext(ioDispatcher) {
                initMTicketContext()
            }
            val contexts = footerContexts()
            // A null mticket context leaves the event with only the info and live contexts.
            mticketContext?.let { contexts.add(it) }

            // tracking content
            val footerLabel = "ticket-footer|ticket-cta"
            // Joins the ticket type and the next mticket state; for example, tracking name T with
            // no next state gives T|open. The lookup above has just refreshed the cache this
            // reads.
            val contentData = bookingDetailsUiModel.ticketType.trackingName + "|" + getMticketNextStatus()

            val event = ContentViewEvent(
                category = Page.BDP_JOURNEY,
                action = Action.CLICK,
                label = footerLabel,
                property = contentData,
                eventSpecificContexts = contexts
            )

            sendEvent(event)
        }
    }

    // The live GPS and track-your-journey handlers gather tracking contexts on the
    // IO dispatcher and then send a content view event.

    private suspend fun liveUpdatesContexts(): List<SnowplowContext> {
        val contexts = mutableListOf<SnowplowContext>()
        // Context order in the event is fixed: the booking context first, then the single
        // journey context, then the live journey context list.
        withContext(ioDispatcher) {
            contexts.add(bookingInfoContext)
        }
        contexts += withContext(ioDispatcher) {
            initJourneyInformationContext()
        }
        contexts += withContext(ioDispatcher) {
            // A null list adds no entries, so the event still goes out carrying only the
            // contexts gathered so far.
            initLiveJourneyContextList()
        } ?: emptyList()
        return contexts
    }

    /**
     * Sends only when the toggle is off, with the fixed property disabled; when the toggle is on,
     * nothing is tracked.
     */
    fun onLiveGpsUpdateButtonShown(toggleOn: Boolean) {
        if (toggleOn.not()) {
            viewModelScope.launch(ioDispatcher) {
                sendEvent(
                    ContentViewEvent(
                        category = Page.BDP_JOURNEY,
                        action = Action.SHOWN,
                        label = "get-live-updates|trip-updates",
                        property = "disabled",
                        eventSpecificContexts = liveUpdatesContexts(),
                    )
                )
            }
        }
    }

    /**
     * The property is the constant disabled, since this method takes no toggle state, and the
     * event is sent on every call.
     */
    fun onLiveGpsUpdateClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "get-live-updates|trip-updates",
                    property = "disabled",
                    eventSpecificContexts = liveUpdatesContexts(),
                )
            )
        }
    }

    /**
     * checked maps to enabled or disabled. Unlike the live GPS shown handler, both states are
     * tracked.
     */
    fun onTrackJourneyButtonShown(checked: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "get-live-updates|track-your-journey",
                    property = if (checked) "enabled" else "disabled",
                    eventSpecificContexts = liveUpdatesContexts(),
                )
            )
        }
    }

    /**
     * Uses the same enabled and disabled mapping as the shown handler, sent as a click.
     */
    fun onTrackJourneyClicked(checked: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "get-live-updates|track-your-journey",
                    property = if (checked) "enabled" else "disabled",
                    eventSpecificContexts = liveUpdatesContexts(),
                )
            )
        }
    }

    // Handlers that collect tracking contexts off the main thread and then send the
    // ticket, m-ticket status, manage-booking and cancellation-option events.

    /**
     * Context order in the event is fixed: booking info, journey information, live-journey
     * contexts if any, then the m-ticket context if present.
     */
    fun onOpenTicketInfoButtonClicked() {
        viewModelScope.launch(ioDispatcher) {
            val mticketContext: MticketContext? = withContext(ioDispatcher) { initMTicketContext() }

            val contexts = footerContexts().apply { mticketContext?.also { add(it) } }

            // The positional arguments are category, action, label and property. The property
            // joins the ticket type and the next mticket state, both read after their lookups have
            // run.
            sendEvent(
                ContentViewEvent(
                    Page.BDP_TICKET,
                    Action.CLICK,
                    "ticket-section|ticket-cta",
                    "${bookingDetailsUiModel.ticketType.trackingName}|${getMticketNextStatus()}",
                    eventSpecificContexts = contexts,
                ),
            )
        }

    }

    /**
     * The current state, not the next one, becomes the property, defaulting to open. The mticket
     * lookup that runs before footerContexts refreshes it.
     */
    fun onMTicketStatusShown() {
        viewModelScope.launch(ioDispatcher) {
            val mticketContext: MticketContext? = withContext(ioDispatcher) { initMTicketContext() }

            val contexts = footerContexts().apply { mticketContext?.also { add(it) } }

            sendEvent(
                ContentViewEvent(
                    Page.BDP_TICKET,
                    Action.SHOWN,
                    "ticket-section|ticket-status",
                    getMticketCurrentStatus(),
                    eventSpecificContexts = contexts,
                )
            )
        }
    }

    /**
     * The first call in this view model's life is filed under the ticket page, and every later
     * call under the help page; for example, two calls give Page.BDP_TICKET and then
     * Page.BDP_HELP.
     */
    fun onManageBookingShown() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = footerContexts()
            sendEvent(
                ContentViewEvent(
                    category = getTabCategory(if (isFirstManageBookingLoad) {
                        isFirstManageBookingLoad = false
                        FragmentId.TICKET
                    } else {
                        FragmentId.HELP
                    }),
                    action = Action.SHOWN,
                    label = GETS_MODULE,
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    /**
     * Sends no live-journey or m-ticket contexts, and reports the page of whichever tab is
     * currently selected.
     */
    fun onCancellationOptionButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = bookingAndJourneyContexts()
            sendEvent(
                ContentViewEvent(
                    category = getTabCategory(selectedFragmentId),
                    action = Action.CLICK,
                    label = "$GETS_MODULE|cancellation-option",
                    eventSpecificContexts = contexts,
                ),
            )
        }
    }

    /**
     * Booking info first, then the journey information: the contexts of the manage-booking,
     * help and recommendation events.
     */
    private suspend fun bookingAndJourneyContexts() =
        mutableListOf<SnowplowContext>().apply {
            withContext(ioDispatcher) { add(bookingInfoContext) }
            add(withContext(ioDispatcher) { initJourneyInformationContext() })
        }

    /**
     * The category comes from the most recently reported tab; before any tab callback, JOURNEY
     * gives Page.BDP_JOURNEY.
     */
    fun onResendEmailButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val event = ContentViewEvent(
                category = getTabCategory(selectedFragmentId),
                action = Action.CLICK,
                label = "$GETS_MODULE|$LABEL_RESEND_CONFIRMATION_GETS",
                eventSpecificContexts = bookingAndJourneyContexts()
            )
            sendEvent(event)
        }
    }

    /**
     * status true gives success-send as the property and false gives failed-send. The label is the
     * same as the resend click's label.
     */
    fun onResendEmailResponseShown(status: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val event = ContentViewEvent(
                category = getTabCategory(selectedFragmentId),
                action = Action.SHOWN,
                label = "$GETS_MODULE|${LABEL_RESEND_CONFIRMATION_GETS}",
                property = if (status) LABEL_SUCCESSFUL_RESEND else LABEL_FAILED_RESEND,
                eventSpecificContexts = bookingAndJourneyContexts()
            )
            sendEvent(event)
        }
    }

    /**
     * The label is manage-booking-section|view-confirmation, and the category follows the selected
     * tab.
     */
    fun onConfirmationButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val event = ContentViewEvent(
                category = getTabCategory(selectedFragmentId),
                action = Action.CLICK,
                label = "$GETS_MODULE|$LABEL_VIEW_CONFIRMATION_GETS",
                eventSpecificContexts = bookingAndJourneyContexts()
            )
            sendEvent(event)
        }
    }

    fun onCopyPnrButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val event = ContentViewEvent(
                category = getTabCategory(selectedFragmentId),
                action = Action.CLICK,
                label = "$GETS_MODULE|$LABEL_COPY_PNR",
                eventSpecificContexts = bookingAndJourneyContexts()
            )
            sendEvent(event)
        }
    }

    /**
     * The property reads the booking details after bookingAndJourneyContexts has loaded them, so
     * the lateinit property is set by then.
     */
    fun onHowItWorksShown() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = bookingAndJourneyContexts().apply {
                // A null result adds nothing, so the event may carry fewer contexts; each non-null
                // item is appended after the base contexts, keeping that order.
                withContext(ioDispatcher) { initLiveJourneyContextList() }?.forEach(::add)
                withContext(ioDispatcher) { initMTicketContext() }?.let(::add)
            }
            val event = ContentViewEvent(
                category = Page.BDP_TICKET,
                action = Action.SHOWN,
                label = LABEL_HOW_POPUP,
                property = bookingDetailsUiModel.ticketType.trackingName,
                eventSpecificContexts = contexts
            )
            sendEvent(event)
        }
    }

    /**
     * Attaches only booking info and, when present, the mticket context. No journey lookup runs,
     * so this event never loads the booking details.
     */
    fun onReleaseTicketButtonClicked() {
        viewModelScope.launch(ioDispatcher) {
            mutableListOf<SnowplowContext>().apply {
                withContext(ioDispatcher) { add(bookingInfoContext) }
                // The mticket context is only attached when one is available
                withContext(ioDispatcher) { initMTicketContext() }?.let { add(it) }
            }.let {
                ContentViewEvent(
                    category = Page.BDP_TICKET,
                    action = Action.CLICK,
                    label = "how-ticket-works|release-mticket",
                    eventSpecificContexts = it,
                )
            }.let(::sendEvent)
        }
    }

    /**
     * The help-page events attach booking info and journey information only, with no live or
     * mticket contexts.
     */
    fun onSupportSectionShown() {
        viewModelScope.launch(ioDispatcher) {
            bookingAndJourneyContexts().let {
                ContentViewEvent(
                    category = Page.BDP_HELP,
                    action = Action.SHOWN,
                    label = "other-question",
                    eventSpecificContexts = it,
                )
            }.let(::sendEvent)
        }
    }

    fun onContactCustomerServiceClicked() {
        viewModelScope.launch(ioDispatcher) {
            bookingAndJourneyContexts().let {
                ContentViewEvent(
                    category = Page.BDP_HELP,
                    action = Action.CLICK,
                    label = "other-question|contact-cs",
                    eventSpecificContexts = it,
                )
            }.let(::sendEvent)
        }
    }

    /**
     * The trip info section is reported under the ticket page with booking info only.
     */
    fun onYourBookingShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_TICKET,
                    action = Action.SHOWN,
                    label = "trip-info-section",
                    eventSpecificContexts = listOf(bookingInfoContext),
                )
            )
        }
    }

    /**
     * The ad unit events use the fixed property programmatic and booking info only; the loaded and
     * clicked events differ only in their action.
     */
    fun onJourneyAdUnitLoaded() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "adunit-android-bdp",
                    property = "programmatic",
                    eventSpecificContexts = listOf(bookingInfoContext),
                )
            )
        }
    }

    fun onJourneyAdUnitClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "adunit-android-bdp",
                    property = "programmatic",
                    eventSpecificContexts = listOf(bookingInfoContext),
                )
            )
        }
    }

    /**
     * includedContexts names the RECOMMENDATIONS_CONTEXT type, as the other recommendation
     * handlers do. The specific contexts are booking info and journey information.
     */
    fun trackRecommendationShownEvent() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    category = Page.BDP,
                    action = Action.SHOWN,
                    label = "recommendations",
                    property = "onward-journey-connected|inline",
                    includedContexts = listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    eventSpecificContexts = bookingAndJourneyContexts(),
                )
            )
        }
    }

    /**
     * The positional arguments are category, action, label and property; only booking info is
     * attached.
     */
    fun onAccommodationTabAdUnitLoaded() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_ACCOMMODATION,
                    Action.SHOWN,
                    "adunit-accommodation-tab",
                    "programmatic",
                    eventSpecificContexts = mutableListOf(
                        bookingInfoContext,
                    ),
                ),
            )
        }
    }

    fun onAccommodationTabAdUnitClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_ACCOMMODATION,
                    Action.CLICK,
                    "adunit-accommodation-tab",
                    "programmatic",
                    eventSpecificContexts = mutableListOf(
                        bookingInfoContext,
                    ),
                ),
            )
        }
    }

    /**
     * The calendar events carry only the journey information context, which is built on
     * ioDispatcher before the event is created.
     */
    fun onCalendarEventShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_JOURNEY,
                    Action.SHOWN,
                    "calendar-event",
                    eventSpecificContexts = mutableListOf(withContext(ioDispatcher) { initJourneyInformationContext() }),
                ),
            )
        }
    }

    /**
     * Passed positionally: the fifth argument is includedContexts and the sixth is the specific
     * contexts, matching the named form in trackRecommendationShownEvent.
     */
    fun trackLastRecommendationShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP,
                    Action.SHOWN,
                    "recommendations|last-recommendation",
                    "onward-journey-connected|inline",
                    listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    bookingAndJourneyContexts(),
                ),
            )
        }
    }

    /**
     * Upcoming-booking contexts are the booking info only.
     */
    fun trackRecommendationUpcomingBookingClick() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP,
                    Action.CLICK,
                    "recommendations|upcoming-booking",
                    "onward-journey-connected|inline",
                    listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    listOf(bookingInfoContext),
                ),
            )
        }
    }

    /**
     * locationModel feeds only the last context; the groups are joined in the order booking,
     * journey, location, and that order is the order they are attached to the event.
     */
    fun trackRecommendationDestinationClick(locationModel: LocationModel) {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP,
                    Action.CLICK,
                    "recommendations|destination",
                    "onward-journey-connected|inline",
                    listOf(SnowplowContextType.RECOMMENDATIONS_CONTEXT),
                    bookingAndJourneyContexts() + LocationSelectContext(locationModel),
                ),
            )
        }
    }

    /**
     * The calendar-event, calendar-event-bdp and calendar-event-link labels are all sent as CLICK
     * actions under the journey page.
     */
    fun onCalendarEventClick() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.CLICK,
                "calendar-event",
                eventSpecificContexts = listOf(withContext(ioDispatcher) { initJourneyInformationContext() })
            ))
        }
    }

    fun onCalendarEventBackToBdp() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.CLICK,
                "calendar-event-bdp",
                eventSpecificContexts = listOf(withContext(ioDispatcher) { initJourneyInformationContext() })
            ))
        }
    }

    /**
     * Although the name refers to the page being shown, this sends a CLICK action with the
     * calendar-event-link label.
     */
    fun onBdpShownFromCalendar() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.CLICK,
                "calendar-event-link",
                eventSpecificContexts = listOf(withContext(ioDispatcher) { initJourneyInformationContext() })
            ))
        }
    }

    /**
     * Nothing is tracked for a hidden component; a shown one sends booking info then journey
     * information.
     */
    fun onActivitiesShown(isVisible: Boolean) {
        if (!isVisible) return
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                category = Page.BDP_EXPERIENCES,
                action = Action.SHOWN,
                label = "experiences-activities-component",
                eventSpecificContexts = bookingAndJourneyContexts()
            ))
        }
    }

    /**
     * Clicks are sent unconditionally; only the shown handler checks visibility.
     */
    fun onActivitiesClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_EXPERIENCES,
                    Action.CLICK,
                    "experiences-activities-component",
                    eventSpecificContexts = bookingAndJourneyContexts()
                )
            )
        }
    }

    /**
     * Applies the same visibility guard as onActivitiesShown, here for the last-mile component on
     * the experiences page.
     */
    fun onLastMileComponentShow(isVisible: Boolean) {
        if (!isVisible) return
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_EXPERIENCES,
                Action.SHOWN,
                "experiences-lastmile-component",
                eventSpecificContexts = bookingAndJourneyContexts()
            ))
        }
    }

    fun onLastMileComponentClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_EXPERIENCES,
                    Action.CLICK,
                    "experiences-lastmile-component",
                    eventSpecificContexts = bookingAndJourneyContexts()
                )
            )
        }
    }

    /**
     * Reported under the journey page rather than experiences, with the -journey label suffix.
     */
    fun onLeanFreeNowShow(isVisible: Boolean) {
        // send event only when visible
        if (!isVisible) return
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.SHOWN,
                "experiences-lastmile-component-journey",
                eventSpecificContexts = bookingAndJourneyContexts()
            ))
        }
    }

    fun onLeanFreeNowClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_JOURNEY,
                    Action.CLICK,
                    "experiences-lastmile-component-journey",
                    eventSpecificContexts = bookingAndJourneyContexts()
                )
            )
        }
    }

    /**
     * Bypasses sendEvent and attaches no contexts of its own. It runs on the caller's thread with
     * no coroutine.
     */
    fun onExperienceTabClicked() {
        bigBrother.track(
            ExperienceTabClickedEvent()
        )
    }

    /**
     * Builds a full journey context only to return its model, so on first use it may load the
     * booking details. The init coroutine stores the result in journeyInformationModel.
     */
    suspend fun getJourneyInformationModel(): JourneyInformationModel? {
        return initJourneyInformationContext().journeyInformationModel
    }
}
