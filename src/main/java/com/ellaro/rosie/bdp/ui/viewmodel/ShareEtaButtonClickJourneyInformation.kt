/*
 * Suspends to get a journey information context from the tracking view model, then returns it
 * unchanged.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

private suspend fun loadJourneyInformationContext(model: BdpTrackingViewModel): JourneyInformationContext {
  return model.initJourneyInformationContext()
}
