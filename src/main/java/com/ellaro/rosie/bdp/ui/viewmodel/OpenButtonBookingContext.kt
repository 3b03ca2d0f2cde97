/*
 * Adds the view model's bookingInfoContext to the caller's list for the open button.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

fun BdpTrackingViewModel.openButtonBookingContext(contextList: MutableList<SnowplowContext>) = contextList.add(bookingInfoContext)
