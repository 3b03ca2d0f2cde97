/*
 * Adds the model's booking info context to the list passed in by the caller and returns add's
 * result.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

private class AirportTransferBookingInfoAdder(
    private val list: MutableList<SnowplowContext>,
    private val model: BdpTrackingViewModel
) {
    suspend operator fun invoke(): Boolean =
        list.add(model.bookingInfoContext)
}
