/*
 * Sends a shown content-view event for the experiences last-mile component only when it is
 * visible. The booking info context and the journey information context are each gathered on
 * ioDispatcher before sendEvent runs.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import kotlinx.coroutines.withContext

internal suspend fun BdpTrackingViewModel.sendLastMileComponentShow(isVisible: Boolean) {
    if (isVisible) {
        val contexts = mutableListOf<SnowplowContext>()
        // booking info
        withContext(ioDispatcher) {
            addBookingInfoContextForLastMileShow(contexts)
        }
        // journey information
        val journeyInformationContext = withContext(ioDispatcher) {
            journeyInformationContextForLastMileShow()
        }
        // Added after booking info, so the event carries booking info first and journey
        // information second.
        contexts.add(journeyInformationContext)
        sendEvent(
            ContentViewEvent(
                Page.BDP_EXPERIENCES,
                Action.SHOWN,
                "experiences-lastmile-component",
                eventSpecificContexts = contexts
            )
        )
    }
}
