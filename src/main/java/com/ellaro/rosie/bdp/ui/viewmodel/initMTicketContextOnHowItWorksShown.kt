package com.ellaro.rosie.bdp.ui.viewmodel

/**
 * Non-suspending delegate; returns initMTicketContext's result unchanged.
 */
@Suppress("FunctionName")
fun BdpTrackingViewModel.initMTicketContextOnHowItWorksShown() = initMTicketContext()
