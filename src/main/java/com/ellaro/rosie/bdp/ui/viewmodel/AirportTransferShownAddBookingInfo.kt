/*
 * Adds the view model's booking info context to the caller's shared context list.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

internal class AirportTransferShownAddBookingInfo(
    private val contexts: MutableList<SnowplowContext>,
    private val viewModel: BdpTrackingViewModel
) {

    /**
     * Repeated calls add the same context again rather than replacing it.
     */
    suspend operator fun invoke() = contexts.add(viewModel.bookingInfoContext)
}
