package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.context.MticketContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends footer tracking events for the booking details journey page. Every event is built and sent
 * inside a coroutine on the injected dispatcher, so the caller is never blocked.
 */
class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * This must be assigned before any of the handlers runs, because each one reads it and Kotlin
     * throws UninitializedPropertyAccessException on a lateinit read before assignment.
     */
    private lateinit var bookingDetailsUiModel: BookingDetailsUiModel

    fun onBottomBarShown() {
        viewModelScope.launch(ioDispatcher) {
            val journeyEvent = ArrayList<LiveJourneyContext>()

            // add contexts
            journeyEvent.run {
                withContext(ioDispatcher) { mainContext() }
                // The info context is always added first, so it heads the list of contexts.
                add(withContext(ioDispatcher) { infoContext() })
                // A null livemap result adds nothing, and a non-null list is appended in its own
                // order.
                withContext(ioDispatcher) { livemapContext() }?.forEach { add(it) }
                // The shown context goes last and is skipped when null.
                withContext(ioDispatcher) { shownContext() }?.let { add(it) }
            }

            // tracking content
            val bdpFooterContext = "ticket-footer"
            val contentData = bookingDetailsUiModel.ticketType.trackingName

            val looperEvent = ContentViewEvent(
                page = Page.BDP_JOURNEY,
                action = Action.SHOWN,
                context = bdpFooterContext,
                content = contentData,
                contexts = journeyEvent
            )

            sendEvent(looperEvent)
        }
    }

    fun onBottomBarInformationButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val journeyEvent = ArrayList<LiveJourneyContext>()

            // add contexts
            journeyEvent.run {
                withContext(ioDispatcher) { mainContext() }
                add(withContext(ioDispatcher) { infoContext() })
                withContext(ioDispatcher) { livemapContext() }?.forEach { add(it) }
                // The click context goes last and is skipped when null.
                withContext(ioDispatcher) { clickContext() }?.let { add(it) }
            }

            // tracking content
            val bdpFooterContext = "ticket-footer|info"
            val contentData = bookingDetailsUiModel.ticketType.trackingName

            val looperEvent = ContentViewEvent(
                page = Page.BDP_JOURNEY,
                action = Action.CLICK,
                context = bdpFooterContext,
                content = contentData,
                contexts = journeyEvent
            )

            sendEvent(looperEvent)
        }
    }

    fun onBottomBarOpenButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            // the mticket context is resolved before the other contexts are collected
            val mticketContext: MticketContext? = withContext(ioDispatcher) {
                openMticketContext()
            }
            // The list is built only after the mticket lookup finishes, so that context can still
            // be placed last.
            val journeyEvent = ArrayList<LiveJourneyContext>()

            // add contexts
            journeyEvent.run {
                withContext(ioDispatcher) { mainContext() }
                add(withContext(ioDispatcher) { infoContext() })
                withContext(ioDispatcher) { livemapContext() }?.forEach { add(it) }

                // A null mticket context leaves the event with only the info and livemap contexts.
                mticketContext?.let { add(it) }
            }

            // tracking content
            val bdpFooterContext = "ticket-footer|ticket-cta"
            // The content is the tracking name and the next mticket status joined by a single "|",
            // giving the form "<trackingName>|<nextStatus>".
            val contentData = bookingDetailsUiModel.ticketType.trackingName + "|" + getMticketNextStatus()

            val looperEvent = ContentViewEvent(
                page = Page.BDP_JOURNEY,
                action = Action.CLICK,
                context = bdpFooterContext,
                content = contentData,
                contexts = journeyEvent
            )

            sendEvent(looperEvent)
        }
    }

}
