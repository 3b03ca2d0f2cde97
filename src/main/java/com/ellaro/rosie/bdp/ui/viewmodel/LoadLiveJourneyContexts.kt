package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

/** Returns the live journey contexts built by the model. */
internal class LoadLiveJourneyContexts(private val model: BdpTrackingViewModel) {

    suspend operator fun invoke(): List<LiveJourneyContext> = model.initLiveJourneyContextList()
}
