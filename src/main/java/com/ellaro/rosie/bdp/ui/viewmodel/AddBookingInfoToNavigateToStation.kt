/*
 * Appends bookingInfoContext to the given list; the block body drops add's Boolean, so this
 * returns Unit.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

fun BdpTrackingViewModel.addBookingInfoToNavigateToStation(list: MutableList<SnowplowContext>) {
    list.add(bookingInfoContext)
}
