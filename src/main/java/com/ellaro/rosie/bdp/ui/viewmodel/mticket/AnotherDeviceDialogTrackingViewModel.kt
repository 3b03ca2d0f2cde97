/*
 * Sends analytics events for a dialog on the booking details page, each event carrying a
 * booking-info context and an m-ticket context. The booking-info context is built once on an IO
 * coroutine started at construction. Every handler joins that job before reading the lateinit
 * field, so the field is always set before it is used. The m-ticket context is rebuilt for each
 * event from the use case's current value, and the four handlers differ only in action and label.
 */
package com.ellaro.rosie.bdp.ui.viewmodel.mticket

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
import com.ellaro.rosie.bdp.ui.model.MTicketsUiModel
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.context.MticketContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper view model to track dialog events.
 */
class AnotherDeviceDialogTrackingViewModel(
    private val bigBrother: BigBrother,
    private val mTicketUseCase: GetMTicketUseCase,
    private val bookingCompositeKey: String
) : ViewModel() {

    /**
     * Written only by initBookingInfoContext and read only after bookingInfoContextJob completes,
     * because reading it earlier would throw.
     */
    private lateinit var bookingInfoContext: BookingInfoContext

    private val bookingInfoContextJob: Job

    init {
        // Started in init so the booking id is parsed once and off the main thread, and each
        // handler joins this job instead of recomputing it.
        bookingInfoContextJob = viewModelScope.launch(Dispatchers.IO) {
            initBookingInfoContext()
        }
    }

    fun onDialogShown() {
        viewModelScope.launch(Dispatchers.IO) {
            // Returns immediately if the init job has already finished, so only events fired right
            // after construction wait.
            bookingInfoContextJob.join()
            val context = mutableListOf<SnowplowContext>(bookingInfoContext)
            // Computed per event, so the ticket state reflects the moment the event is sent rather
            // than construction time.
            context += withContext(Dispatchers.Default) { initMTicketContext() }
            sendEvent(
                page = Page.BDP,
                action = Action.SHOWN,
                label = "dialog-move-info",
                context = context
            )
        }
    }

    fun onDialogDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingInfoContextJob.join()
            val context = mutableListOf<SnowplowContext>(bookingInfoContext)
            context += withContext(Dispatchers.Default) { initMTicketContext() }
            // The suffix after the pipe separates dismiss, confirm and support, while the
            // dialog-move-info prefix stays shared with the shown event.
            sendEvent(
                page = Page.BDP,
                action = Action.CLICK,
                label = "dialog-move-info|dismiss",
                context = context
            )
        }
    }

    fun onDialogConfirmClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingInfoContextJob.join()
            val context = mutableListOf<SnowplowContext>(bookingInfoContext)
            context += withContext(Dispatchers.Default) { initMTicketContext() }
            sendEvent(
                page = Page.BDP,
                action = Action.CLICK,
                label = "dialog-move-info|confirm",
                context = context
            )
        }
    }

    fun onDialogCustomerSupportClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingInfoContextJob.join()
            val context = mutableListOf<SnowplowContext>(bookingInfoContext)
            context += withContext(Dispatchers.Default) { initMTicketContext() }
            sendEvent(
                page = Page.BDP,
                action = Action.CLICK,
                label = "dialog-move-info|support",
                context = context
            )
        }
    }

    /**
     * None of the handlers here pass property, so it is always sent as null.
     */
    private fun sendEvent(
        page: Page,
        action: Action,
        label: String,
        property: String? = null,
        context: List<SnowplowContext>,
    ) {
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = action,
                label = label,
                property = property,
                eventSpecificContexts = context
            )
        )
    }

    private fun initBookingInfoContext() {
        // The guard makes repeated calls do nothing once the context exists.
        if (!this::bookingInfoContext.isInitialized) {
            val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)
            bookingInfoContext = BookingInfoContext(bookingId = bookingId)
        }
    }

    @VisibleForTesting
    internal fun initMTicketContext(): MticketContext {
        // Reads the use case's current value without waiting for updates, and a null value gives
        // an m-ticket context whose state is null.
        val mTicketUiModel = mTicketUseCase(bookingCompositeKey).value as MTicketsUiModel?

        return MticketContext(
            state = mTicketUiModel?.state?.name
        )
    }
}
