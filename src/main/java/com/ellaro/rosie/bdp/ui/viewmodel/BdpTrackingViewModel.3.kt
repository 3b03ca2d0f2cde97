package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sends the ETA-sharing and station-navigation tracking events, gathering
// extra context on the I/O dispatcher before each event is sent.
class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Stays true for the life of this ViewModel; nothing here resets it, so the station-navigation
     * "shown" event goes out at most once per instance once it is set.
     */
    private var isNavigateStationShown: Boolean = false

    fun onShareEtaButtonShown() {
        viewModelScope.launch(ioDispatcher) {
            val snowplowContexts = mutableListOf<SnowplowContext>()
            // Order of the list is fixed: the context list first, then the single context, then
            // the live contexts.
            withContext(ioDispatcher) {
                snowplowContexts += etaSharingContexts()
            }
            snowplowContexts.add(withContext(ioDispatcher) { etaSharingSnowplowContext() })

            // A null result adds nothing, and the event is still sent with the contexts gathered
            // so far.
            withContext(ioDispatcher) { etaSharingLiveContexts() }?.forEach { liveContext ->
                snowplowContexts.add(liveContext)
            }

            sendEvent(
                contentViewEvent = ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "eta-sharing",
                    snowPlowContexts = snowplowContexts
                )
            )
        }
    }

    fun onShareEtaButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val snowplowContexts = mutableListOf<SnowplowContext>()
            withContext(ioDispatcher) {
                snowplowContexts += etaClickContexts()
            }
            snowplowContexts.add(withContext(ioDispatcher) { etaClickSnowplowContext() })

            // Same as the shown path: a null result leaves only the click contexts and the single
            // click context.
            withContext(ioDispatcher) { etaClickLiveContexts() }?.forEach { liveContext ->
                snowplowContexts.add(liveContext)
            }

            sendEvent(
                contentViewEvent = ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "eta-sharing",
                    snowPlowContexts = snowplowContexts
                )
            )
        }
    }

    fun onNavigateToStationShown(direction: String?) {
        // A null direction sends nothing and leaves the flag unset, so a later call with a
        // direction can still send the one "shown" event.
        if (direction != null && !isNavigateStationShown) {
            viewModelScope.launch(ioDispatcher) {
                val snowplowContexts = mutableListOf<SnowplowContext>()
                withContext(ioDispatcher) {
                    snowplowContexts += navigationContexts()
                }

                val event = ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "journey-details|stop-navigation",
                    subLabel = direction,
                    snowPlowContexts = snowplowContexts
                )
                sendEvent(event)
                // The flag is set only after the event is sent, inside the coroutine, so calls
                // made before it finishes pass the check and can each send their own "shown"
                // event.
                isNavigateStationShown = true
            }
        }
    }

    /**
     * Every click sends an event; unlike the shown path there is no once-only guard.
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
                snowplowContexts += stationPositionContexts()
            }

            val stationPositionContext = withContext(ioDispatcher) {
                stationPositionContext(positionId, stationId, travelMode)
            }
            // A null context is dropped rather than added, so the click is still tracked with only
            // the station-position contexts.
            if (stationPositionContext != null) {
                snowplowContexts.add(stationPositionContext)
            }

            sendEvent(
                contentViewEvent = ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "journey-details|stop-navigation",
                    subLabel = direction,
                    snowPlowContexts = snowplowContexts
                )
            )
        }
    }

}
