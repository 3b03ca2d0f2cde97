/*
 * Builds the Adjust booking-success event from a search funnel model and a booking id. Callback
 * parameters merge the journey, offer and Facebook-style maps with the booking uuid and any
 * non-null ticket or voucher values. Partner parameters are a second build of that map minus the
 * excluded partner keys. Location and session partner collection are both enabled.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.adjustFacebookParams
import com.ellaro.rosie.tracking.event.extenison.adjustJourneyParams
import com.ellaro.rosie.tracking.event.extenison.adjustOfferParams
import com.ellaro.rosie.tracking.event.extenison.excludedPartnerKeys

class BookingSuccessEvent(
    private val searchFunnelModel: SearchFunnelModel,
    private val bookingId: String,
    webSearchDomain: String,
    private val ticketType: String? = null,
    private val voucherCode: String? = null,
    private val voucherAmount: String? = null,
    airportTransferType: String,
    airportTransferSubType: String
) : AdjustDispatchedEvent {
    override val adjustEventName = "dxqvth"
    override val adjustCallbackParams: Map<String, Any> = prepareCallbackParams()
    /**
     * Calls prepareCallbackParams again instead of reusing adjustCallbackParams, so it builds a
     * separate map; the filter only removes keys and leaves values unchanged.
     */
    override val adjustPartnerParams: Map<String, Any> =
        prepareCallbackParams().filterNot { it.key in excludedPartnerKeys }

    override val enableCollectingLocationParams: Boolean = true
    override val enableCollectingSessionPartnerParams: Boolean = true

    private fun prepareCallbackParams(): Map<String, Any> {
        val eventParams = mutableMapOf<String, Any>()
        // Falls back to EUR when the outbound leg, its price or its currency is null.
        val currency = searchFunnelModel.outboundLeg?.price?.currency?.name ?: "EUR"
        eventParams.putAll(searchFunnelModel.adjustJourneyParams())
        eventParams.putAll(searchFunnelModel.adjustOfferParams())
        eventParams.putAll(searchFunnelModel.searchTriggerModel.adjustFacebookParams(currency))
        // Set after the putAll calls, so it overwrites a booking_uuid key from any merged map; a
        // null in the optional values below leaves that key absent.
        eventParams["booking_uuid"] = bookingId
        ticketType?.let { eventParams["ticket_type"] = it }
        voucherCode?.let { eventParams["voucher_code"] = it }
        voucherAmount?.let { eventParams["voucher_amount"] = it }
        return eventParams
    }
}
