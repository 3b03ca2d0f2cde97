/*
 * Builds the journey information context for the button-shown event by delegating to
 * initJourneyInformationContext.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

suspend fun BdpTrackingViewModel.journeyInformationContextOnButtonShown(): JourneyInformationContext {
    return initJourneyInformationContext()
}
