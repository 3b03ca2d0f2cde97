/*
 * Firebase begin_checkout event, also carrying the older ClickOut name, whose parameters combine
 * an optional clickout id, booking id and voucher code with the search funnel's journey
 * parameters.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.firebaseJourneyParams

class ClickoutEvent(
    private val clickoutId: String? = null,
    private val bookingId: String? = null,
    private val voucherCode: String? = null,
    private val searchFunnelModel: SearchFunnelModel
) : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "begin_checkout"
    override val firebaseDeprecatedEventName: String = "ClickOut"

    override val firebaseEventParams: Map<String, Any> = prepareFirebaseParams()

    /**
     * Used when only the funnel is known; all optional ids stay null, so the params hold just the
     * journey entries.
     */
    constructor(funnelModel: SearchFunnelModel) : this(searchFunnelModel = funnelModel)

    /**
     * Journey params are merged last and win on any key clash.
     */
    private fun prepareFirebaseParams(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        clickoutId?.let { put("ClickoutUUID", clickoutId) }
        bookingId?.let { put("transaction_id", bookingId) }
        voucherCode?.let { put("coupon", voucherCode) }
    }.apply { putAll(searchFunnelModel.firebaseJourneyParams()) }
}
