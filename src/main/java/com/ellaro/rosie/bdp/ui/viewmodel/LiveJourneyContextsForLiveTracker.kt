/*
 * Supplies the live tracker's live journey contexts by delegating to initLiveJourneyContextList.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal suspend fun BdpTrackingViewModel.liveJourneyContextsForLiveTracker(): List<LiveJourneyContext> {
    return initLiveJourneyContextList()
}
