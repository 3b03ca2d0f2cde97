/*
 * Invoking this object hands off to the view model's live journey context list setup.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

internal class OpenTicketInfoLiveJourneyContexts(private val model: BdpTrackingViewModel) {
    suspend operator fun invoke() = model.initLiveJourneyContextList()
}
