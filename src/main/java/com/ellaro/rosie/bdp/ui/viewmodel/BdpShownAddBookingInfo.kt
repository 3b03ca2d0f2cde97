/*
 * Pushes the view model's booking info context onto the context list that the caller passes in.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

internal class BdpShownAddBookingInfo(
    private val contexts: MutableList<SnowplowContext>,
    private val viewModel: BdpTrackingViewModel
) {

    /**
     * Returns the result of MutableList.add, which is always true because the list is always
     * modified.
     */
    suspend operator fun invoke(): Boolean {
        return contexts.add(viewModel.bookingInfoContext)
    }
}
