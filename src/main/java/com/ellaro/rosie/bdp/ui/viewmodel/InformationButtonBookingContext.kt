/*
 * Adds the view model's bookingInfoContext to the caller's list, returning add's result.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

fun BdpTrackingViewModel.informationButtonBookingContext(contextList: MutableList<SnowplowContext>) = contextList.add(bookingInfoContext)
