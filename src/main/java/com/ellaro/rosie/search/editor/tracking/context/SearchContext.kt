package com.ellaro.rosie.search.editor.tracking.context

import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

/**
 * The search the user started, attached to the tracked events of the search results session.
 * Contexts are kept per type, so a new search replaces the previous one.
 */
class SearchContext(
    private val searchFunnelModel: SearchFunnelModel?,
    private val discountCardsApplied: Boolean
) : SnowplowContext {

    override val type: SnowplowContextType
        get() = SnowplowContextType.SEARCH

    override val payload: Map<String, Any>
        get() {
            val payload = mutableMapOf<String, Any>()
            val trigger = searchFunnelModel?.searchTriggerModel ?: return payload
            searchFunnelModel.searchId?.let { payload["search_id"] = it }
            payload["departure_position"] = trigger.departurePosition.positionId
            payload["arrival_position"] = trigger.arrivalPosition.positionId
            payload["departure_date"] = trigger.departureDate
            trigger.returnDate?.let { payload["return_date"] = it }
            payload["is_round_trip"] = trigger.isRoundTrip
            payload["passenger_count"] = trigger.passengers.size()
            payload["discount_cards_applied"] = discountCardsApplied
            return payload
        }

    companion object {
        /**
         * A context of this type without a search, to clear the session's search context by type.
         */
        fun instanceToClear() = SearchContext(null, false)
    }
}
