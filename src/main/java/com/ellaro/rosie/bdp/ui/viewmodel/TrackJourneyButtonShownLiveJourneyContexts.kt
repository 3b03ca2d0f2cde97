/*
 * Private suspending extension that passes through initLiveJourneyContextList's result, callable
 * only inside a coroutine.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

private suspend fun BdpTrackingViewModel.trackJourneyButtonShownLiveJourneyContexts() = initLiveJourneyContextList()
