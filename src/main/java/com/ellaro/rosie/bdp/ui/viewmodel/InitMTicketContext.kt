package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.MticketContext

/**
 * Delegates to initMTicketContext, building the mticket context for this event.
 */
fun BdpTrackingViewModel.initMTicketContextForMTicketStatus(): MticketContext = initMTicketContext()
