/*
 * Suspends to build the journey information context for the information button.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

suspend fun BdpTrackingViewModel.informationButtonJourneyContext(): JourneyInformationContext = initJourneyInformationContext()
