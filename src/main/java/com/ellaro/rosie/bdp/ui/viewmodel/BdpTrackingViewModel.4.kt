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

/**
 * Each handler launches on viewModelScope, so tracking work still pending when the ViewModel is
 * cleared is cancelled and its event is never sent.
 */
class BdpTrackingViewModel(private val ioDispatcher: CoroutineDispatcher) : ViewModel() {
    fun onAirportTransferShown(transferType: String) {
        // The launch already runs on ioDispatcher, so the nested withContext calls to the same
        // dispatcher do not move the work to another thread.
        viewModelScope.launch(ioDispatcher) {
            val contexts =
                mutableListOf<LiveJourneyContext>().apply {
                    // Contexts are appended in a fixed order: the list-valued group first, then
                    // the single context, then the live group, so the event carries them in that
                    // sequence.
                    withContext(ioDispatcher) { shownTransferContexts()?.let { addAll(it) } }
                    add(withContext(ioDispatcher) { shownTransferContext() })
                    withContext(ioDispatcher) { shownTransferLiveContexts()?.let { addAll(it) } }
                }
            // The label comes from getTrackingTransformDirection(transferType); the category
            // string alone tells the shown, yes and no events apart.
            sendEvent(
                ContentViewEvent(
                    screenName = Page.BDP_JOURNEY,
                    action = Action.SHOWN,
                    category = "journey-details|airport-transfer",
                    label = getTrackingTransformDirection(transferType),
                    customContexts = contexts,
                ),
            )
        }
    }

    /**
     * This mirrors onAirportTransferShown, with Action.CLICK and the positive context builders.
     */
    fun onAirportTransferPositiveButtonClick(transferType: String) {
        viewModelScope.launch(ioDispatcher) {
            val contexts =
                mutableListOf<LiveJourneyContext>().apply {
                    withContext(ioDispatcher) { positiveTransferContexts()?.let { addAll(it) } }
                    add(withContext(ioDispatcher) { positiveTransferContext() })
                    withContext(ioDispatcher) { positiveTransferLiveContexts()?.let { addAll(it) } }
                }
            sendEvent(
                ContentViewEvent(
                    screenName = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    category = "journey-details|airport-transfer-yes",
                    label = getTrackingTransformDirection(transferType),
                    customContexts = contexts,
                ),
            )
        }
    }

    fun onAirportTransferNegationButtonClick(transferType: String) {
        viewModelScope.launch(ioDispatcher) {
            val contexts =
                mutableListOf<LiveJourneyContext>().apply {
                    withContext(ioDispatcher) { negationTransferContexts()?.let { addAll(it) } }
                    add(withContext(ioDispatcher) { negationTransferContext() })
                    withContext(ioDispatcher) { negationTransferLiveContexts()?.let { addAll(it) } }
                }
            sendEvent(
                ContentViewEvent(
                    screenName = Page.BDP_JOURNEY,
                    action = Action.CLICK,
                    category = "journey-details|airport-transfer-no",
                    label = getTrackingTransformDirection(transferType),
                    customContexts = contexts,
                ),
            )
        }
    }
}
