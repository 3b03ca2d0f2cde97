/*
 * Supplies the journey information context for the live tracker by delegating to
 * initJourneyInformationContext.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal suspend fun BdpTrackingViewModel.journeyInformationContextForLiveTracker(): JourneyInformationContext {
    return initJourneyInformationContext()
}
