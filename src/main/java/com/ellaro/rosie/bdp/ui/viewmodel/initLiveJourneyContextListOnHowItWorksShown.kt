/*
 * Visible only within its module; calls initLiveJourneyContextList and returns its result
 * unchanged.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

@Suppress("FunctionName")
internal fun BdpTrackingViewModel.initLiveJourneyContextListOnHowItWorksShown() =
    initLiveJourneyContextList()
