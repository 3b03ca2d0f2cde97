package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.MticketContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Handlers that collect tracking contexts off the main thread and then send the
// ticket, m-ticket status, manage-booking and cancellation-option events.
class BdpTrackingViewModel(
    private val getEventSpecificContextUseCase: GetEventSpecificContextUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Must be assigned before any handler runs; each handler reads it inside its coroutine, so an
     * unset model throws when the coroutine starts rather than at the call.
     */
    private lateinit var bookingDetailsUiModel: BookingDetailsUiModel
    private var isFirstManageBookingLoad: Boolean = true
    private var selectedFragmentId: FragmentId = FragmentId.TICKET

    /**
     * Context order in the event is fixed: model-added contexts, the fetched event-specific
     * context, live-journey contexts if any, then the m-ticket context if present.
     */
    fun onOpenTicketInfoButtonClicked() {
        viewModelScope.launch(ioDispatcher) {
            // The m-ticket context is fetched before the list is built but appended last, so it
            // always follows the other contexts.
            val mticketContext: MticketContext? = withContext(ioDispatcher) {
                bookingDetailsUiModel.fetchMticketContext(getEventSpecificContextUseCase)
            }

            val fewContext = mutableListOf<Any>().apply {
                withContext(ioDispatcher) {
                    bookingDetailsUiModel.addEventSpecificContexts(this@apply)
                }
                // The fetched value is added even when null, because the list is typed Any and
                // nothing filters it out.
                add(withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchEventSpecificContext(getEventSpecificContextUseCase)
                })
                // A null result adds no live-journey contexts; an empty list adds none either.
                withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchLiveJourneyContexts()
                }?.also { liveJourneyContexts ->
                    liveJourneyContexts.forEach { add(it) }
                }
                mticketContext?.also { add(it) }
            }

            sendEvent(
                ContentViewEvent(
                    Page.BDP_TICKET,
                    Action.CLICK,
                    "ticket-section|ticket-cta",
                    "${bookingDetailsUiModel.ticketType.trackingName}|${getMticketNextStatus()}",
                    contexts = fewContext,
                ),
            )
        }

    }

    /**
     * Builds the same context list as the ticket-info click but reports the current m-ticket
     * status instead of the next one.
     */
    fun onMTicketStatusShown() {
        viewModelScope.launch(ioDispatcher) {
            val mticketContext: MticketContext? = withContext(ioDispatcher) {
                bookingDetailsUiModel.fetchMticketContext(getEventSpecificContextUseCase)
            }

            val fewContext = mutableListOf<Any>().apply {
                withContext(ioDispatcher) {
                    bookingDetailsUiModel.addEventSpecificContexts(this@apply)
                }
                add(withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchEventSpecificContext(getEventSpecificContextUseCase)
                })
                withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchLiveJourneyContexts()
                }?.also { liveJourneyContexts ->
                    liveJourneyContexts.forEach { add(it) }
                }
                mticketContext?.also { add(it) }
            }

            sendEvent(
                ContentViewEvent(
                    Page.BDP_TICKET,
                    Action.SHOWN,
                    "ticket-section|ticket-status",
                    getMticketCurrentStatus(),
                    contexts = fewContext,
                )
            )
        }
    }

    fun onManageBookingShown() {
        viewModelScope.launch(ioDispatcher) {
            val few = mutableListOf<Any>().apply {
                withContext(ioDispatcher) {
                    // Unlike the ticket handlers, this calls the view model's own helper with the
                    // model rather than the model's method on the list.
                    addEventSpecificContexts(bookingDetailsUiModel)
                }
                add(withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchEventSpecificContext(getEventSpecificContextUseCase)
                })
                withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchLiveJourneyContexts()
                }?.forEach {
                    add(it)
                }
            }
            sendEvent(
                ContentViewEvent(
                    page = getTabCategory(if (isFirstManageBookingLoad) {
                        isFirstManageBookingLoad = false
                        FragmentId.TICKET
                    } else {
                        FragmentId.HELP
                    }),
                    action = Action.SHOWN,
                    elementPositionHierarchy = "manage-booking-section",
                    contexts = few,
                ),
            )
        }
    }

    /**
     * Sends no live-journey or m-ticket contexts, and reports the page of whichever tab is
     * currently selected, which starts as the ticket tab.
     */
    fun onCancellationOptionButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val few = mutableListOf<Any>().apply {
                withContext(ioDispatcher) {
                    addEventSpecificContexts(bookingDetailsUiModel)
                }
                add(withContext(ioDispatcher) {
                    bookingDetailsUiModel.fetchEventSpecificContext(getEventSpecificContextUseCase)
                })
            }
            sendEvent(
                ContentViewEvent(
                    page = getTabCategory(selectedFragmentId),
                    action = Action.CLICK,
                    elementPositionHierarchy = "manage-booking-section|cancellation-option",
                    contexts = few,
                ),
            )
        }
    }
}
