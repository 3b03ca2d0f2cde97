/*
 * Returns the live journey context list for the button-shown event from
 * initLiveJourneyContextList.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal suspend fun BdpTrackingViewModel.liveJourneyContextsOnButtonShown(): List<LiveJourneyContext> {
    return initLiveJourneyContextList()
}
