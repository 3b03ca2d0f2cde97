/*
 * Appends the view model's bookingInfoContext to the supplied list and passes back the Boolean
 * that add returns.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

@Suppress("FunctionName")
fun BdpTrackingViewModel.addBookingInfoContextOnHowItWorksShown(
    bookingList: MutableList<SnowplowContext>
) = bookingList.add(bookingInfoContext)
