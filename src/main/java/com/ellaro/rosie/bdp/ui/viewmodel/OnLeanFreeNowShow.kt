/*
 * Sends a content-view tracking event for the journey component once it is visible. It reads the
 * booking info and journey information contexts on ioDispatcher, then attaches them to the event
 * passed to sendEvent.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import kotlinx.coroutines.withContext

suspend fun BdpTrackingViewModel.onLeanFreeNowShow(
    isVisible: Boolean
) {
    if (!isVisible) {
        // send event only when visible
        return
    }
    // The booking info context goes into the list first and the journey information context
    // second. Each read runs on ioDispatcher, and this coroutine waits for each one to finish
    // before moving on.
    val contexts =
        mutableListOf<SnowplowContext>().apply {
            withContext(ioDispatcher) { add(bookingInfoContext) }
            add(withContext(ioDispatcher) { initJourneyInformationContext() })
        }
    sendEvent(
        contentViewEvent =
        ContentViewEvent(
            category = Page.BDP_JOURNEY,
            action = Action.SHOWN,
            label = "experiences-lastmile-component-journey",
            eventSpecificContexts = contexts
        )
    )
}
