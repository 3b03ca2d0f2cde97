/*
 * Builds a Firebase purchase event for a booking from its id, an optional voucher code and the
 * search funnel's journey parameters.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.firebaseJourneyParams

class BookingOnSiteEvent(
    private val searchFunnelModel: SearchFunnelModel,
    private val bookingId: String,
    private val ticketType: String?,
    private val voucherCode: String?,
    private val voucherAmount: String?
) : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "purchase"

    /**
     * Computed once during construction, when the constructor properties it reads are already set.
     */
    override val firebaseEventParams: Map<String, Any> = prepareFirebaseParams()

    private fun prepareFirebaseParams(): Map<String, Any> =
        mutableMapOf<String, Any>(
            "transaction_id" to bookingId
        ).apply {
            // Coupon is added only for a non-null voucher code; journey params are merged last, so
            // they overwrite any same key.
            voucherCode?.let { put("coupon", voucherCode) }
        }.apply { putAll(searchFunnelModel.firebaseJourneyParams()) }
}
