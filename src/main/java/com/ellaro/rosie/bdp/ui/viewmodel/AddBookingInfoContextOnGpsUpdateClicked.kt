/*
 * Appends bookingInfoContext to the caller's mutable context list for GPS update clicks and
 * returns the result of add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

suspend fun BdpTrackingViewModel.addBookingInfoContextOnGpsUpdateClicked(
    otherContexts: MutableList<SnowplowContext>
): Boolean {
   return otherContexts.add(
        bookingInfoContext
    )
}
