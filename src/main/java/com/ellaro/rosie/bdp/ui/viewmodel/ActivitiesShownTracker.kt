/*
 * Sends an analytics content-view event for the experiences activities component being shown,
 * carrying booking info and journey information contexts read on the model's IO dispatcher.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import kotlinx.coroutines.withContext

private class ActivitiesShownTracker(
    private val isVisible: Boolean,
    private val model: BdpTrackingViewModel
) {
    suspend operator fun invoke() {
        // When the component is hidden, nothing is read and no event is sent.
        if (!isVisible) return

        val list = ArrayList<SnowplowContext>()

        // Booking info is added before journey information, so the event's context list keeps that
        // order.
        withContext(model.ioDispatcher) {
            list.add(model.bookingInfoContext)
        }

        val journeyInformationContext = withContext(model.ioDispatcher) {
            model.initJourneyInformationContext()
        }
        list.add(journeyInformationContext)

        model.sendEvent(ContentViewEvent(
            category = Page.BDP_EXPERIENCES,
            action = Action.SHOWN,
            label = "experiences-activities-component",
            eventSpecificContexts = list
        ))
    }
}
