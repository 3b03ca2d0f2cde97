/*
 * Appends the view model's booking info context to the caller's list and returns the Boolean from
 * add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

internal suspend fun BdpTrackingViewModel.addBookingInfoContextOnConfirmation(
  list: MutableList<SnowplowContext>,
) = list.add(bookingInfoContext)
