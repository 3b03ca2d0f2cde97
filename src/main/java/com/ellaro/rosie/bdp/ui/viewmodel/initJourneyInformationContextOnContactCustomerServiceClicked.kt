/*
 * Must run in a coroutine; delegates to initJourneyInformationContext and returns its result
 * unchanged.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

@Suppress("FunctionName")
suspend fun BdpTrackingViewModel.initJourneyInformationContextOnContactCustomerServiceClicked() =
    initJourneyInformationContext()
