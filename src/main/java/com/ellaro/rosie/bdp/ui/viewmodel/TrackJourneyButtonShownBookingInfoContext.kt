/*
 * Adds bookingInfoContext to the given mutable list; the caller owns the list, and the result is
 * add's Boolean.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

private fun BdpTrackingViewModel.trackJourneyButtonShownBookingInfoContext(list: MutableList<SnowplowContext>) = list.add(bookingInfoContext)
