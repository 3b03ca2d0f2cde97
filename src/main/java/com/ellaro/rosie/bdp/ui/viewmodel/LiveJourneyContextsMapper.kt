/*
 * Maps each notification segment model to a live journey context with that model's booking ID,
 * keeping order; empty input gives an empty list.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext
import com.ellaro.rosie.tracking.model.NotificationSegmentModel

private object LiveJourneyContextsMapper : (List<NotificationSegmentModel>) -> List<LiveJourneyContext> {
    override fun invoke(contexts: List<NotificationSegmentModel>): List<LiveJourneyContext> =
        contexts.map { LiveJourneyContext(it.bookingId, it) }
}
