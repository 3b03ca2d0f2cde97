/*
 * Appends the view model's booking info context to a context list that the caller owns and shares.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext

internal class AirportTransferPositiveClickAddBookingInfo(
  private val contexts: MutableList<SnowplowContext>,
  private val viewModel: BdpTrackingViewModel
) {

  /**
   * Each call mutates that list in place, adding one more entry.
   */
  suspend operator fun invoke() = contexts.add(viewModel.bookingInfoContext)
}
