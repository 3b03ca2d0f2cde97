/*
 * Suspending pass-through that calls initJourneyInformationContext and hands back whatever it
 * returns.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

@Suppress("FunctionName")
suspend fun BdpTrackingViewModel.initJourneyInformationContextOnCopyPnrButtonClick() =
    initJourneyInformationContext()
