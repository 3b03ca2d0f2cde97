/*
 * Appends bookingInfoContext to the given Snowplow context list, passing add's Boolean result back
 * to the caller.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

fun BdpTrackingViewModel.addBookingInfoToManageBooking(list: MutableList<SnowplowContext>) = list.add(bookingInfoContext)
