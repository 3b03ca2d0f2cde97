/*
 * Suspends while the view model builds its journey information context, then returns that context
 * directly.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal class BdpShownFromCalendarJourneyInfo(
  private val viewModel: BdpTrackingViewModel
) {

  suspend operator fun invoke(): JourneyInformationContext {
    return viewModel.initJourneyInformationContext()
  }
}
