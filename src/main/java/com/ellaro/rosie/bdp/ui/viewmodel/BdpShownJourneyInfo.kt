/*
 * Returns the view model's freshly built journey information context, suspending until it is
 * ready.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal class BdpShownJourneyInfo(
  private val viewModel: BdpTrackingViewModel
) {

  suspend operator fun invoke(): JourneyInformationContext {
    return viewModel.initJourneyInformationContext()
  }
}
