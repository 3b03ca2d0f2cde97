/*
 * Invoking this object hands off to the view model's MTicket context setup.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

internal class ReleaseTicketMticketContext(
    private val model: BdpTrackingViewModel
) {
    suspend operator fun invoke() = model.initMTicketContext()
}
