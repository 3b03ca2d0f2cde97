/*
 * Delegates to initMTicketContext and may return null, so callers must handle a missing
 * MticketContext.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.MticketContext

internal fun BdpTrackingViewModel.initMTicketContextForMTicketStatus(): MticketContext? = initMTicketContext()
