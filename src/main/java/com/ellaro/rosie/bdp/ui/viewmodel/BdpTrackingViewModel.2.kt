package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.BookingInfoContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val bookingInfoContext: BookingInfoContext,
) : ViewModel() {

    private var selectedFragmentId: FragmentId? = null

    fun onToolbarTabClick(fragmentId: FragmentId, isUserAction: Boolean) {
        // The selected tab is recorded even when isUserAction is false, so a programmatic tab
        // switch updates state without sending a tracking event.
        selectedFragmentId = fragmentId
        if (!isUserAction) return
        viewModelScope.launch(ioDispatcher) {
            val contexts = arrayListOf<Any>()

            // Fills the list itself; its result is not used.
            withContext(ioDispatcher) { toolbarTabClickContexts(contexts) }
            // Context order in the list is fixed: the list-filling helper first, then the tab
            // context, then the journey contexts, with any mticket context last in the shown
            // event.
            contexts.add(withContext(ioDispatcher) { toolbarTabClickTabContext() })
            // A null result adds nothing, and the event is still sent with the contexts gathered
            // so far.
            withContext(ioDispatcher) { toolbarTabClickJourneyContexts() }?.apply(contexts::addAll)

            sendEvent(
                ContentViewEvent(
                    screen = Page.BDP,
                    subScreen = Action.CLICK,
                    event = getTabLabel(fragmentId),
                    contexts = contexts,
                ),
            )
        }
    }

    /**
     * isUserAction defaults to true here, so a caller that omits it always sends the shown event.
     */
    fun onToolbarTabShown(fragmentId: FragmentId, isUserAction: Boolean = true) {
        selectedFragmentId = fragmentId
        if (!isUserAction) return
        viewModelScope.launch(ioDispatcher) {
            val contexts = arrayListOf<Any>()

            // Fills the list itself; its result is not used.
            withContext(ioDispatcher) { toolbarTabShownContexts(contexts) }
            contexts.add(withContext(ioDispatcher) { toolbarTabShownTabContext() })
            withContext(ioDispatcher) { toolbarTabShownJourneyContexts() }?.apply(contexts::addAll)
            // The mticket context is added as a single item, unlike the journey contexts, which
            // are added as a whole list.
            withContext(ioDispatcher) { toolbarTabShownMticketContext() }?.apply(contexts::add)

            sendEvent(
                ContentViewEvent(
                    screen = Page.BDP,
                    subScreen = Action.SHOWN,
                    event = getTabLabel(fragmentId),
                    property = getTabProperty(fragmentId),
                    contexts = contexts,
                ),
            )
        }
    }

    /**
     * Unlike the tab events, this one sends only the booking info context.
     */
    fun usefulInformationShown() {
        viewModelScope.launch(ioDispatcher) {
            sendEvent(
                ContentViewEvent(
                    screen = Page.BDP,
                    subScreen = Action.SHOWN,
                    event = "useful-information",
                    contexts = arrayListOf<Any>(bookingInfoContext),
                ),
            )
        }
    }

    // The live tracker event is sent only once.
    private var isJourneyTrackerShown: Boolean = false

    fun onJourneyLiveTrackerShown(segmentsProgressType: String?) {
        // The flag is set as soon as the launch is queued, not when the event is sent, so a second
        // call made before the first event goes out is still dropped.
        if (isJourneyTrackerShown) return

        viewModelScope.launch(ioDispatcher) {
            val contexts = arrayListOf<Any>()

            // Fills the list itself; its result is not used.
            withContext(ioDispatcher) { journeyTrackerContexts(contexts) }
            contexts.add(withContext(ioDispatcher) { journeyTrackerTabContext() })
            withContext(ioDispatcher) { journeyTrackerJourneyContexts() }?.apply(contexts::addAll)

            sendEvent(
                ContentViewEvent(
                    screen = Page.BDP_JOURNEY,
                    subScreen = Action.SHOWN,
                    event = "journey-details|live-tracker",
                    property = segmentsProgressType,
                    contexts = contexts,
                ),
            )
        }.also { isJourneyTrackerShown = true }
    }
}
