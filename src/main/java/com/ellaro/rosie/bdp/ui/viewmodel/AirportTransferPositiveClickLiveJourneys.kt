/*
 * Suspends while the view model builds its list of live journey contexts, then returns the list as
 * is.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal class AirportTransferPositiveClickLiveJourneys(
  private val viewModel: BdpTrackingViewModel
) {

  suspend operator fun invoke(): List<LiveJourneyContext> {
    return viewModel.initLiveJourneyContextList()
  }
}
