/*
 * Supplies the journey information context for a last-mile click by delegating to
 * initJourneyInformationContext.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal suspend fun BdpTrackingViewModel.journeyInformationContextForLastMileClick(): JourneyInformationContext {
    return initJourneyInformationContext()
}
