/*
 * Adds the view model's booking info context to the passed-in mutable list, returning the Boolean
 * from add.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

private suspend fun addBookingInfoContext(
  contexts: MutableList<SnowplowContext>,
  model: BdpTrackingViewModel
) = contexts.add(model.bookingInfoContext)
