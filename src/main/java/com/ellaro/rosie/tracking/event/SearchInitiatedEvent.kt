/*
 * Builds the search-started tracking event, sending one parameter set to Firebase and another to
 * Adjust. All maps are computed once, at construction, from the constructor values. The Adjust
 * callback map comes from prepareAdjustSearchParams. The partner map is that same map with the
 * shared excludedPartnerKeys removed.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.event.extenison.adjustFacebookParams
import com.ellaro.rosie.tracking.event.extenison.excludedPartnerKeys

class SearchInitiatedEvent(
    private val searchId: String,
    private val searchTriggerParams: SearchTriggerModel,
    private val currency: String,
    private val fromSearchForm: Boolean,
    private val airportTransferType: String,
    private val airportTransferSubType: String
) : FirebaseDispatchedEvent,
    AdjustDispatchedEvent {

    override val firebaseEventName = "search"
    override val firebaseDeprecatedEventName = "Search"

    override val firebaseEventParams: Map<String, Any> = mapOf(
        "SearchId" to searchId,
        "origin" to searchTriggerParams.departurePosition.positionId,
        "destination" to searchTriggerParams.arrivalPosition.positionId,
        "start_date" to searchTriggerParams.departureDate,
        "end_date" to (searchTriggerParams.returnDate ?: "")
    )

    override val adjustEventName = "mrec43"

    override val adjustCallbackParams = prepareAdjustSearchParams()
    /**
     * Property initializers run in declaration order, so this must stay below
     * adjustCallbackParams; moved above it, the filter would read an uninitialized value.
     */
    override val adjustPartnerParams = adjustCallbackParams.filterKeys { it !in excludedPartnerKeys }
    override val enableCollectingLocationParams: Boolean = true
    override val enableCollectingSessionPartnerParams = true

    private fun prepareAdjustSearchParams(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().also {
            it["search_id"] = searchId
            it["departure_position_id"] = searchTriggerParams.departurePosition.positionId
            it["arrival_position_id"] = searchTriggerParams.arrivalPosition.positionId
            it["departure_date"] = searchTriggerParams.departureDate
            it["nb_passengers"] = searchTriggerParams.passengers.size()
            it["ge_currency"] = currency

            // Only round trips get a return_date key; one-way searches send round_trip "0" and
            // omit return_date entirely.
            if (searchTriggerParams.isRoundTrip) {
                it["return_date"] = searchTriggerParams.returnDate ?: ""
                it["round_trip"] = "1"
            } else {
                it["round_trip"] = "0"
            }

            // The Facebook keys all start with fb_, so merging them cannot overwrite the core keys
            // set above.
            it.putAll(searchTriggerParams.adjustFacebookParams(currency))
            // The source is "search_form" when fromSearchForm is true and "homepage" otherwise.
            it["event_source"] = if (fromSearchForm) "search_form" else "homepage"
        }
    }
}
