/*
 * Builds the Braze payload for a booking start from the search funnel state and the booking
 * response. Both the parameter map and the attribute map are computed once, during construction.
 * The parameters reuse the shared booking helper and then add the domain and transfer details,
 * while the attributes are assembled here.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto
import com.ellaro.rosie.date.extension.toDeepLinkFormat
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.event.base.BrazeDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.brazeBookingParams

class BookingStartedEvent(
    private val searchFunnelModel: SearchFunnelModel,
    private val bookingDto: FrontendBookingResponseDto,
    webSearchDomain: String,
    airportTransferType: String,
    airportTransferSubType: String
) : BrazeDispatchedEvent {
    override val brazeEventName = "app_booking_start"
    /**
     * A null booking session id becomes an empty booking_id. Adding a pair to a map gives a new
     * map in which the pair replaces any entry with the same key, but the helper puts none of
     * these three keys.
     */
    override val brazeEventParams =
        searchFunnelModel.brazeBookingParams(bookingDto.bookingSessionId ?: "") +
                ("web_current_search_domain" to webSearchDomain) +
                ("type" to airportTransferType) +
                ("subtype" to airportTransferSubType)
    override val brazeEventAttributes = brazeBookingAttributes()

    /**
     * Keys are left out when the offer, a leg or the country of residence is missing; an offer
     * with no provider name stores an empty string.
     */
    private fun brazeBookingAttributes(): Map<String, Any> = buildMap {
        put("round_trip", if (searchFunnelModel.isRoundTrip) "roundTrip" else "oneWay")
        searchFunnelModel.offer?.let {
            put("provider", it.providerName.orEmpty())
        }
        searchFunnelModel.outboundLeg?.let {
            put("departure_date_deeplink", it.getDepartureDatetime().toDeepLinkFormat())
            put("travel_mode", it.transportMode.queryMode)
        }
        searchFunnelModel.inboundLeg?.let {
            put("arrival_date_deeplink", it.getArrivalDatetime().toDeepLinkFormat())
        }
        bookingDto.countryOfResidence()?.let { put("country_of_residence", it) }
    }
}
