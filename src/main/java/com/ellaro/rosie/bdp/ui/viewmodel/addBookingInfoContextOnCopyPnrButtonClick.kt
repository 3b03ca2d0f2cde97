/*
 * Adds bookingInfoContext to the given mutable list, so the caller's list changes, and returns
 * add's Boolean result.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

@Suppress("FunctionName")
fun BdpTrackingViewModel.addBookingInfoContextOnCopyPnrButtonClick(
    bookingList: MutableList<SnowplowContext>
) = bookingList.add(bookingInfoContext)
