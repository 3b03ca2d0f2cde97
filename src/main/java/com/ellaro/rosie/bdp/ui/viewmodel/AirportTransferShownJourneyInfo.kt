/*
 * Returns whatever journey information context the view model builds, suspending until that build
 * finishes.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal class AirportTransferShownJourneyInfo(
    private val viewModel: BdpTrackingViewModel
) {

    suspend operator fun invoke(): JourneyInformationContext {
        return viewModel.initJourneyInformationContext()
    }
}
