/*
 * Private suspending extension that returns initJourneyInformationContext's result unchanged,
 * callable only inside a coroutine.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

private suspend fun BdpTrackingViewModel.trackJourneyButtonShownJourneyInformationContext() = initJourneyInformationContext()
