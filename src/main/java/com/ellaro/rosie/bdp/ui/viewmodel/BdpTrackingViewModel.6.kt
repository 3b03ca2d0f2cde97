package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.context.LiveJourneyContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The live GPS and track-your-journey handlers gather tracking contexts on the
// IO dispatcher and then send a content view event.
class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    fun onLiveGpsUpdateButtonShown(toggleOn: Boolean) {
        // The shown event is sent only when the toggle is off, and it always reports status
        // "disabled"; when the toggle is on, nothing is tracked.
        if (toggleOn.not()) {
            // The whole block already runs on ioDispatcher, so each inner withContext to the same
            // dispatcher keeps it on that dispatcher.
            viewModelScope.launch(ioDispatcher) {
                val contexts = mutableListOf<LiveJourneyContext>()
                // Context order in the event is fixed: the contexts added in place come first,
                // then the single journey context, then the journey context list.
                withContext(ioDispatcher) {
                    addSpecificContexts(contexts)
                }
                contexts += withContext(ioDispatcher) {
                    buildBdpJourneyContext()
                }
                contexts += withContext(ioDispatcher) {
                    // A null list from the builder adds no entries, so the event still goes out
                    // carrying only the contexts gathered so far.
                    buildBdpJourneyContextList()
                } ?: emptyList()
                sendEvent(
                    ContentViewEvent(
                        page = Page.BDP_JOURNEY,
                        action = Action.SHOWN,
                        label = "get-live-updates|trip-updates",
                        status = "disabled",
                        journeyContextList = contexts,
                    )
                )
            }
        }
    }

    fun onLiveGpsUpdateClicked() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = mutableListOf<LiveJourneyContext>()
            withContext(ioDispatcher) {
                addSpecificContexts(contexts)
            }
            contexts += withContext(ioDispatcher) {
                buildBdpJourneyContext()
            }
            contexts += withContext(ioDispatcher) {
                buildBdpJourneyContextList()
            } ?: emptyList()
            // The click event reports status "disabled" whatever the toggle state, unlike the
            // track-your-journey handlers, which take it from their argument.
            sendEvent(
                ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "get-live-updates|trip-updates",
                    status = "disabled",
                    journeyContextList = contexts,
                )
            )
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so repeated calls send one event
     * each and are cancelled with the ViewModel.
     */
    fun onTrackJourneyButtonShown(checked: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val contexts = mutableListOf<LiveJourneyContext>()
            withContext(ioDispatcher) {
                addSpecificContexts(contexts)
            }
            contexts += withContext(ioDispatcher) {
                buildBdpJourneyContext()
            }
            contexts += withContext(ioDispatcher) {
                buildBdpJourneyContextList()
            } ?: emptyList()
            sendEvent(
                ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    label = "get-live-updates|track-your-journey",
                    status = if (checked) "enabled" else "disabled",
                    journeyContextList = contexts,
                )
            )
        }
    }

    fun onTrackJourneyClicked(checked: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val contexts = mutableListOf<LiveJourneyContext>()
            withContext(ioDispatcher) {
                addSpecificContexts(contexts)
            }
            contexts += withContext(ioDispatcher) {
                buildBdpJourneyContext()
            }
            contexts += withContext(ioDispatcher) {
                buildBdpJourneyContextList()
            } ?: emptyList()
            sendEvent(
                ContentViewEvent(
                    page = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    label = "get-live-updates|track-your-journey",
                    status = if (checked) "enabled" else "disabled",
                    journeyContextList = contexts,
                )
            )
        }
    }
}
