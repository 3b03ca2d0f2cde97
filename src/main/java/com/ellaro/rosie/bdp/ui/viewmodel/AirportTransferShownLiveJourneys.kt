/*
 * Returns the live journey context list that the view model builds, suspending until it is ready.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal class AirportTransferShownLiveJourneys(
    private val viewModel: BdpTrackingViewModel
) {

    suspend operator fun invoke(): List<LiveJourneyContext> {
        return viewModel.initLiveJourneyContextList()
    }
}
