/*
 * Builds a SEARCH_RESULT_CONTEXT tracking context for one journey in the results list. Its payload
 * is computed once at construction from the journey, its direction and its list position. The
 * companion gives an empty-payload context of the same type.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val JOURNEY_ID = "journey_id"
private const val TRAVEL_MODE = "travel_mode"
private const val DEPARTURE_TIME_KEY = "departure_time"
private const val ARRIVAL_TIME_KEY = "arrival_time"
private const val DURATION_KEY = "duration_mn"
private const val NUMBER_OF_STOPS = "number_of_stops"
private const val IS_OUTBOUND_KEY = "is_outbound"
private const val PROVIDER_KEY = "provider"
private const val COMPANY_KEY = "company"
private const val IS_OFFSITE_PROVIDER_KEY = "is_offsite_provider"
private const val IS_MOBILE_TICKET_SUPPORTED_KEY = "is_mobile_ticket"
private const val IS_LIVE_UPDATE_JOURNEY = "is_live_updates"
private const val SELECTED_RESULT_HOUR = "selected_result_hour"
private const val POSITION_IN_LIST_KEY = "position_in_list"
private const val PRICE_IN_CENTS_KEY = "price_in_cents"
private const val CURRENCY_KEY = "currency"
/**
 * Only is_outbound is sent as 1 or 0; the other flags go into the payload as Booleans.
 */
private const val NUM_TRUE = 1
private const val NUM_FALSE = 0

class SearchResultContext(journey: JourneyDetailsDto, isOutbound: Boolean, itemPosition: Int) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.SEARCH_RESULT_CONTEXT

    override val payload: Map<String, Any>

    init {
        // A null company name becomes an empty string under the company key.
        val companyName = journey.companyInfo.name

        // The provider entry joins the non-null provider names with a comma and a space, so the
        // names "A", null and "B" give "A, B". With null or empty providers it falls back to the
        // company name, or to an empty string. The journey ID is sent as a Long, and the currency
        // as its name or as an empty string when it is absent.
        payload = mapOf(
            JOURNEY_ID to journey.journeyId.toLong(),
            TRAVEL_MODE to journey.transportMode.name,
            DEPARTURE_TIME_KEY to journey.getDepartureDatetime().toIso8601String(),
            ARRIVAL_TIME_KEY to journey.getArrivalDatetime().toIso8601String(),
            DURATION_KEY to journey.getDuration(),
            NUMBER_OF_STOPS to journey.stop.stops,
            IS_OUTBOUND_KEY to if (isOutbound) NUM_TRUE else NUM_FALSE,
            COMPANY_KEY to (companyName ?: ""),
            IS_OFFSITE_PROVIDER_KEY to !journey.isEllaRoBooking,
            IS_MOBILE_TICKET_SUPPORTED_KEY to journey.isMobileTicketSupported,
            IS_LIVE_UPDATE_JOURNEY to journey.isLiveUpdateJourney,
            SELECTED_RESULT_HOUR to journey.getDepartureDatetime().hourOfDay,
            POSITION_IN_LIST_KEY to itemPosition,
            PRICE_IN_CENTS_KEY to journey.price.cents,
            CURRENCY_KEY to (journey.price.currency?.name ?: ""),
            PROVIDER_KEY to if (journey.providers.isNullOrEmpty())
                journey.companyInfo.name ?: ""
            else journey.providers!!.mapNotNull { it.name }.joinToString(", ")
        )
    }

    companion object {
        /**
         * Each call returns a new object whose payload is empty.
         */
        fun instanceToClear(): SnowplowContext {
            return object : SnowplowContext {
                override val type: SnowplowContextType = SnowplowContextType.SEARCH_RESULT_CONTEXT
                override val payload: Map<String, Any> = emptyMap()
            }
        }
    }
}
