/*
 * Returns the live journey context list that the tracking view model builds, with no suspension
 * involved.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

private fun loadLiveJourneyContextList(model: BdpTrackingViewModel): List<LiveJourneyContext> {
  return model.initLiveJourneyContextList()
}
