/*
 * Supplies the journey information context for LeanFreeNow by delegating to
 * initJourneyInformationContext.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

internal suspend fun BdpTrackingViewModel.journeyInformationContextForLeanFreeNow(): JourneyInformationContext {
    return initJourneyInformationContext()
}
