/*
 * Private suspending extension that returns initLiveJourneyContextList's result unchanged, so it
 * must be called from a coroutine.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

private suspend fun BdpTrackingViewModel.toolbarTabClickLiveJourneyContexts() = initLiveJourneyContextList()
