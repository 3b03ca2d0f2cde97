/*
 * Reports voucher details as the voucher-information analytics context, read from a nullable model
 * that can be replaced.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.model.VoucherInformationModel

private const val BOOKING_ID = "booking_id"
private const val VOUCHER_ID = "voucher_id"
private const val CAMPAIGN_NAME = "campaign_name"

internal class VoucherInfoContext(var voucherInformationModel: VoucherInformationModel?) :
  SnowplowContext {
  override val type: SnowplowContextType
    get() = SnowplowContextType.VOUCHER_INFORMATION_CONTEXT
  // Rebuilt on every access so it follows the current voucher model
  override val payload: Map<String, Any>
    get() {
      val data = mutableMapOf<String, Any>()
      // A null model gives an empty payload. Otherwise booking_id, voucher_id and campaign_name
      // each appear only when their field is non-null, so a model with only a voucher id yields
      // just voucher_id.
      voucherInformationModel?.let {
        it.bookingId?.let { bookingId -> data[BOOKING_ID] = bookingId }
        it.voucherId?.let { voucherId -> data[VOUCHER_ID] = voucherId }
        it.campaignName?.let { campaignName -> data[CAMPAIGN_NAME] = campaignName }
      }
      return data
    }
}
