/*
 * Appends the view model's bookingInfoContext to the caller's list in place, returning
 * MutableList.add's Boolean.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

private fun BdpTrackingViewModel.toolbarTabShownBookingInfoContext(list: MutableList<SnowplowContext>) = list.add(bookingInfoContext)
