/*
 * Firebase new_customer event for a first booking, holding the booking id as transaction_id, an
 * optional coupon and the funnel's journey parameters merged last.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.firebaseJourneyParams

class FirstBookingEvent(
    private val searchFunnelModel: SearchFunnelModel,
    private val bookingId: String,
    private val voucherCode: String? = null
) : FirebaseDispatchedEvent {

    override val firebaseEventName: String = "new_customer"
    /**
     * Built at construction time from the primary-constructor properties.
     */
    override val firebaseEventParams: Map<String, Any> = prepareFirebaseParams()

    /**
     * Two-argument form forwards a null voucher, so the event carries no coupon key.
     */
    constructor(funnelModel: SearchFunnelModel, bookingId: String) : this(funnelModel, bookingId, null)

    private fun prepareFirebaseParams(): Map<String, Any> = mutableMapOf<String, Any>(
        "transaction_id" to bookingId
    ).apply {
        voucherCode?.let { put("coupon", voucherCode) }
    }.apply { putAll(searchFunnelModel.firebaseJourneyParams()) }
}
