/*
 * Appends the view model's bookingInfoContext to the caller's Snowplow context list and returns
 * the Boolean from add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

fun BdpTrackingViewModel.addBookingInfoToMTicketStatus(list: MutableList<SnowplowContext>) = list.add(bookingInfoContext)
