/*
 * Changes the passed list by adding bookingInfoContext at its end, then returns add's Boolean
 * result.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

@Suppress("FunctionName")
fun BdpTrackingViewModel.addBookingInfoContextOnJourneyLiveTrackerShown(
    bookingList: MutableList<SnowplowContext>
) = bookingList.add(bookingInfoContext)
