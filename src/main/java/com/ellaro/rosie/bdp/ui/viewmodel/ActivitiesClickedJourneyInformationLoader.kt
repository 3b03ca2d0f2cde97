/*
 * Returns the journey information context from the model's initJourneyInformationContext on each
 * invocation.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

private class ActivitiesClickedJourneyInformationLoader(private val model: BdpTrackingViewModel) {
    suspend operator fun invoke(): JourneyInformationContext =
        model.initJourneyInformationContext()
}
