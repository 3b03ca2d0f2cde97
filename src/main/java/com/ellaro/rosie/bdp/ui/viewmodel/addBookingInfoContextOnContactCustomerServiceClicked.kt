/*
 * Adds the view model's bookingInfoContext to the end of the caller's list and returns the Boolean
 * from MutableList.add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

@Suppress("FunctionName")
fun BdpTrackingViewModel.addBookingInfoContextOnContactCustomerServiceClicked(
    bookingList: MutableList<SnowplowContext>
) = bookingList.add(bookingInfoContext)
