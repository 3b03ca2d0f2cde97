package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.event.ExperienceTabClickedEvent
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each handler except onExperienceTabClicked launches in viewModelScope, so tracking work still
 * pending is cancelled when the ViewModel is cleared and those events are dropped.
 */
class BdpTrackingViewModel @Inject constructor(
    private val bigBrother: BigBrother
): ViewModel() {

    /**
     * Every launched event is built and sent on this dispatcher, keeping context building and
     * sending off the caller's thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    fun onCalendarEventClick() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.CLICK,
                "calendar-event",
                eventSpecificContexts = mutableListOf<SelfDescribingJson>().also {
                    // withContext is already on ioDispatcher here, so it does not switch threads;
                    // the context is built before ContentViewEvent is constructed and sent.
                    it.add(withContext(ioDispatcher) { calendarEventContext() })
                }
            ))
        }
    }

    fun onCalendarEventBackToBdp() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.CLICK,
                "calendar-event-bdp",
                eventSpecificContexts = mutableListOf<SelfDescribingJson>().also {
                    it.add(withContext(ioDispatcher) { calendarEventBackToBdpContext() })
                }
            ))
        }
    }

    fun onBdpShownFromCalendar() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(ContentViewEvent(
                Page.BDP_JOURNEY,
                Action.CLICK,
                "calendar-event-link",
                eventSpecificContexts = mutableListOf<SelfDescribingJson>().also {
                    it.add(withContext(ioDispatcher) { bdpShownFromCalendarContext() })
                }
            ))
        }
    }

    /**
     * The visibility flag is passed through unchanged; this class does no filtering on it.
     */
    fun onActivitiesShown(isVisible: Boolean) {
        viewModelScope.launch (ioDispatcher){
            trackActivitiesShown(isVisible, this@BdpTrackingViewModel)
        }
    }

    fun onActivitiesClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_EXPERIENCES,
                    Action.CLICK,
                    "experiences-activities-component",
                    eventSpecificContexts = mutableListOf<SelfDescribingJson>().also {
                        // the first call fills the list itself, the second one returns the click context
                        withContext(ioDispatcher) { addActivitiesContexts(it, this@BdpTrackingViewModel) }
                        // The list already holds the contexts added above, so the click context
                        // always comes last; swapping these two calls changes the order of
                        // contexts sent with the event.
                        it.add(withContext(ioDispatcher) { activitiesClickContext(this@BdpTrackingViewModel) })
                    }
                )
            )
        }
    }

    fun onLastMileComponentShow(isVisible: Boolean) {
        viewModelScope.launch (ioDispatcher){
            trackLastMileComponentShow(isVisible, this@BdpTrackingViewModel)
        }
    }

    fun onLastMileComponentClicked() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    Page.BDP_EXPERIENCES,
                    Action.CLICK,
                    "experiences-lastmile-component",
                    eventSpecificContexts = mutableListOf<SelfDescribingJson>().also {
                        // Fills the list in place before the click context is appended.
                        withContext(ioDispatcher) { addLastMileContexts(it, this@BdpTrackingViewModel) }
                        it.add(withContext(ioDispatcher) { lastMileClickContext(this@BdpTrackingViewModel) })
                    }
                )
            )
        }
    }

    fun onLeanFreeNowShow(isVisible: Boolean) {
        viewModelScope.launch (ioDispatcher){
            trackLeanFreeNowShow(isVisible, this@BdpTrackingViewModel)
        }
    }

    fun onLeanFreeNowClicked() {
        viewModelScope.launch (ioDispatcher){
            sendEvent(
                ContentViewEvent(
                    Page.BDP_JOURNEY,
                    Action.CLICK,
                    "experiences-lastmile-component-journey",
                    eventSpecificContexts = mutableListOf<SelfDescribingJson>().also {
                        // Adds its contexts to the list directly; the click context added next is
                        // always last.
                        withContext(ioDispatcher) { addLeanFreeNowContexts(it, this@BdpTrackingViewModel) }
                        it.add(withContext(ioDispatcher){leanFreeNowClickContext(this@BdpTrackingViewModel)})
                    }
                )
            )
        }
    }

    /**
     * Unlike the other handlers, this tracks synchronously on the calling thread and attaches no
     * extra contexts.
     */
    fun onExperienceTabClicked() {
        bigBrother.track(
            ExperienceTabClickedEvent()
        )
    }

    /**
     * Suspends while the journey context is initialised and returns only its model, which may be
     * null.
     */
    suspend fun getJourneyInformationModel(): JourneyInformationModel? {
        return initJourneyInformationContext().journeyInformationModel
    }

}
