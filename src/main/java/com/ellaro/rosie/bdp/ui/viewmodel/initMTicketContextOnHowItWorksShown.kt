/*
 * Internal, non-suspending pass-through that calls initMTicketContext and returns its result
 * unchanged.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

@Suppress("FunctionName")
internal fun BdpTrackingViewModel.initMTicketContextOnHowItWorksShown() = initMTicketContext()
