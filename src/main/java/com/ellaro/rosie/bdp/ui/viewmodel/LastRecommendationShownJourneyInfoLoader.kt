/*
 * Asks the model to build the journey information context and returns it to the caller unchanged.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal class LastRecommendationShownJourneyInfoLoader(private val model: BdpTrackingViewModel) {

    suspend operator fun invoke(): JourneyInformationContext {
        return model.initJourneyInformationContext()
    }
}
