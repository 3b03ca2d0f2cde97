/*
 * Suspends only as long as initJourneyInformationContext does, returning its value unchanged.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

@Suppress("FunctionName")
suspend fun BdpTrackingViewModel.initJourneyInformationContextOnHowItWorksShown() =
    initJourneyInformationContext()
