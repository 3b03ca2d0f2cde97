/*
 * Returns the information button's MticketContext from the shared builder; it may be null.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.MticketContext

internal fun BdpTrackingViewModel.informationButtonMTicketContext(): MticketContext? = initMTicketContext()
