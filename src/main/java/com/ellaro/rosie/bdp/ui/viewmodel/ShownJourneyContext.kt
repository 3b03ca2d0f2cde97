/*
 * Suspends to build the journey information context for the shown case.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

suspend fun BdpTrackingViewModel.shownJourneyContext(): JourneyInformationContext = initJourneyInformationContext()
