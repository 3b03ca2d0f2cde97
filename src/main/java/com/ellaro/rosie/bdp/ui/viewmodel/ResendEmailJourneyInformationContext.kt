/*
 * Invoking this object hands off to the view model's journey information context setup.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

class ResendEmailJourneyInformationContext(
    private val model: BdpTrackingViewModel
) {
    suspend operator fun invoke() = model.initJourneyInformationContext()
}
