/*
 * Returns the live journey contexts from the model's initLiveJourneyContextList on each
 * invocation.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

private class AirportTransferLiveJourneyContextsLoader(private val model: BdpTrackingViewModel) {
    suspend operator fun invoke(): List<LiveJourneyContext> =
        model.initLiveJourneyContextList()
}
