/*
 * Appends the tracking view model's booking info context to the caller's list, returning the
 * Boolean that add reports.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

private suspend fun addBookingInfoContext(
  contexts: MutableList<SnowplowContext>,
  model: BdpTrackingViewModel
) = contexts.add(model.bookingInfoContext)
