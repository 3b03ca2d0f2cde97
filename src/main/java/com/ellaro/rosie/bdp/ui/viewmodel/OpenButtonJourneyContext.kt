/*
 * Suspends to build the journey information context for the open button.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

suspend fun BdpTrackingViewModel.openButtonJourneyContext(): JourneyInformationContext = initJourneyInformationContext()
