/*
 * Sends analytics events for the move-ticket confirmation dialog: when it is shown, confirmed or
 * dismissed. Construction starts an IO job that derives the booking context from the composite
 * key. Each handler waits for that job, builds a fresh mTicket context on the Default dispatcher
 * and tracks a ContentViewEvent under the M_TICKET page.
 */
package com.ellaro.rosie.bdp.ui.viewmodel.mticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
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

class MoveDialogTrackingViewModel(
  private val bigBrother: BigBrother,
  private val mTicketUseCase: GetMTicketUseCase,
  private val bookingCompositeKey: String
) : ViewModel() {

  /**
   * Set from init on the IO dispatcher; each event waits for bookingInfoContextJob before reading
   * it.
   */
  private lateinit var bookingInfoContext: BookingInfoContext

  /**
   * Handlers join this job before touching bookingInfoContext, since reading the lateinit field
   * before init assigns it would throw.
   */
  private val bookingInfoContextJob: Job

  init {
    bookingInfoContextJob = viewModelScope.launch(Dispatchers.IO) {
      initBookingInfoContext()
    }
  }

  fun onReleaseTicketDialogSuccess() {
    viewModelScope.launch(Dispatchers.IO) {
      // Without this join, an event fired right after construction could read bookingInfoContext
      // before it is set.
      bookingInfoContextJob.join()
      val contexts = mutableListOf<SnowplowContext>(
        bookingInfoContext,
        withContext(Dispatchers.Default) { initMTicketContext() }
      )
      // Labels share the "dialog-move-confirm" prefix; clicks add "|confirm" or "|dismiss", while
      // the shown event uses the bare prefix.
      val label = "dialog-move-confirm|confirm"
      sendEvent(Page.M_TICKET, Action.CLICK, label, snowplowContexts = contexts)
    }
  }

  fun onReleaseTicketDialogShown() {
    viewModelScope.launch(Dispatchers.IO) {
      bookingInfoContextJob.join()
      val contexts = mutableListOf<SnowplowContext>(
        bookingInfoContext,
        withContext(Dispatchers.Default) { initMTicketContext() }
      )
      val label = "dialog-move-confirm"
      sendEvent(Page.M_TICKET, Action.SHOWN, label, snowplowContexts = contexts)
    }
  }

  fun onReleaseTicketDialogCancel() {
    viewModelScope.launch(Dispatchers.IO) {
      bookingInfoContextJob.join()
      val contexts = mutableListOf<SnowplowContext>(
        bookingInfoContext,
        withContext(Dispatchers.Default) { initMTicketContext() }
      )
      val label = "dialog-move-confirm|dismiss"
      sendEvent(Page.M_TICKET, Action.CLICK, label, snowplowContexts = contexts)
    }
  }

  /**
   * None of the three callers passes property, so it is always sent as null.
   */
  private fun sendEvent(
    page: Page,
    action: Action,
    label: String,
    property: String? = null,
    snowplowContexts: List<SnowplowContext>,
  ) {
    bigBrother.track(
      ContentViewEvent(
        category = page,
        action = action,
        label = label,
        property = property,
        eventSpecificContexts = snowplowContexts,
      )
    )
  }

  private fun initBookingInfoContext() {
    // Assigns only once; a second call keeps the existing context.
    if (!::bookingInfoContext.isInitialized) {
      val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)
      bookingInfoContext = BookingInfoContext(bookingId)
    }
  }

  private fun initMTicketContext(): MticketContext {
    // Reads the current value once, so state reflects the moment of the event and is null when the
    // value or its state is absent.
    val mTicketsUiModel = mTicketUseCase(bookingCompositeKey)
    return MticketContext(
      state = mTicketsUiModel.value?.state?.name,
    )
  }
}
