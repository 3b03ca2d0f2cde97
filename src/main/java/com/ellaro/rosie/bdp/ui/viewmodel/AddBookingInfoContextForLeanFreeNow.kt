/*
 * Appends the view model's bookingInfoContext to the caller's context list for LeanFreeNow events.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

internal suspend fun BdpTrackingViewModel.addBookingInfoContextForLeanFreeNow(contexts: MutableList<SnowplowContext>): Boolean {
    return contexts.add(bookingInfoContext)
}
