/*
 * Mutates the caller's list by appending bookingInfoContext, returning the Boolean from
 * MutableList.add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

private fun BdpTrackingViewModel.trackJourneyClickedBookingInfoContext(list: MutableList<SnowplowContext>) = list.add(bookingInfoContext)
