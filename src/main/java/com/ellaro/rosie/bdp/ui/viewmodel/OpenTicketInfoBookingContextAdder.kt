/*
 * Adds the view model's booking info context to the Snowplow context list the caller passes in and
 * keeps.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

class OpenTicketInfoBookingContextAdder(
    private val contexts: MutableList<SnowplowContext>,
    private val model: BdpTrackingViewModel
) {
    /**
     * Returns the Boolean from add, and each further call appends the context again.
     */
    suspend operator fun invoke() = contexts.add(model.bookingInfoContext)
}
