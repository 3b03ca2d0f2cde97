/*
 * Private suspending extension that returns initMTicketContext's result unchanged, so it must be
 * called from a coroutine.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

private suspend fun BdpTrackingViewModel.toolbarTabShownMticketContext() = initMTicketContext()
