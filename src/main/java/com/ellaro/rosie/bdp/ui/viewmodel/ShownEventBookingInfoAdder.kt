/*
 * Appends the model's booking information context to the Snowplow context list shared with the
 * caller.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

internal class ShownEventBookingInfoAdder(
    private val list: MutableList<SnowplowContext>,
    private val model: BdpTrackingViewModel
) {
    /**
     * Reads the property anew on each call and returns the Boolean from add.
     */
    suspend operator fun invoke() = list.add(model.bookingInfoContext)
}
