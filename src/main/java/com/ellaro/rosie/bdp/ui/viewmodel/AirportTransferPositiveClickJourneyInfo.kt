/*
 * Suspends while the view model builds its journey information context, then returns that context
 * unchanged to the caller.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal class AirportTransferPositiveClickJourneyInfo(
  private val viewModel: BdpTrackingViewModel
) {

  suspend operator fun invoke(): JourneyInformationContext {
    return viewModel.initJourneyInformationContext()
  }
}
