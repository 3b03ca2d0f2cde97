/*
 * Adds bookingInfoContext to the caller's mutable context list and returns the Boolean from
 * MutableList.add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

fun BdpTrackingViewModel.addBookingInfoToNavigationToStationClick(list: MutableList<SnowplowContext>) = list.add(bookingInfoContext)
