/*
 * Returns the live journey contexts built by the view model, suspending until they are ready.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal class BdpShownLiveJourneys(
  private val viewModel: BdpTrackingViewModel
) {

  suspend operator fun invoke(): List<LiveJourneyContext> {
    return viewModel.initLiveJourneyContextList()
  }
}
