/*
 * Delegates to initMTicketContext on the view model and returns that suspending call's result.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

internal suspend fun BdpTrackingViewModel.loadMticketContext() = initMTicketContext()
