/*
 * Builds the journey-information Snowplow context from an optional model that can be replaced. The
 * payload is a getter, so each read rebuilds the map from the model set at that moment, and a null
 * model gives an empty map. Nullable descriptive fields are added only when present. The booking,
 * provider, timing, price and permission fields are written every time. The live-journey flags are
 * added only when a live model exists.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.model.JourneyInformationModel

class JourneyInformationContext(var journeyInformationModel: JourneyInformationModel?) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.JOURNEY_INFORMATION_CONTEXT
    override val payload: Map<String, Any>
        get() {
            // Values are typed as nullable so that the unconditional writes below can store null.
            // The cast at the end hides those nulls from callers.
            val data: MutableMap<String, Any?> = mutableMapOf()
            journeyInformationModel?.let { journey ->
                journey.direction?.let { data[DIRECTION] = it }
                journey.transportType?.let { data[TRANSPORT_TYPE] = it }
                journey.journeyPhase?.let { data[JOURNEY_PHASE] = it }
                journey.ticketType?.let { data[TICKET_TYPE] = it }
                journey.departurePositionId?.let { data[DEPARTURE_POSITION_ID] = it }
                journey.departurePositionName?.let { data[DEPARTURE_POSITION_NAME] = it }
                journey.arrivalPositionId?.let { data[ARRIVAL_POSITION_ID] = it }
                journey.arrivalPositionName?.let { data[ARRIVAL_POSITION_NAME] = it }
                // Recommendation flags are copied as given, and a null flag leaves its key out
                // rather than sending false.
                journey.recommendationAvailable?.let { data[RECOMMENDATION_AVAILABLE] = it }
                journey.recommendationPriceShown?.let { data[RECOMMENDATION_PRICE_SHOWN] = it }

                // A null or empty platform omits booking_platform entirely. Any other value is
                // stored as its string form.
                if (!journey.platform.isNullOrEmpty()) data[PLATFORM] = journey.platform.toString()
                // From here on, every key is written even when its value is null, so the returned
                // map can hold null values despite its declared type.
                data[BOOKING_ID] = journey.bookingId
                data[PROVIDER_CODE] = journey.provider
                data[MINS_TO_DEPARTURE] = journey.minsToDeparture
                data[AIRPORT_TRANSFER_MIN_PRICE] = journey.airportTransferMinPrice
                data[GEO_LOCATION_ON] = journey.isGeoLocationOn
                data[NOTIFICATION_ALLOWED] = journey.isNotificationAllowed
                data[GEO_LOCATION_ALLOWED] = journey.isGeoLocationAllowed

                // Only a present live-journey model adds these four flags. Without it the keys are
                // absent rather than false.
                journey.liveJourneyModel?.let { liveJourney ->
                    data[LIVE_JOURNEY] = liveJourney.isLiveJourney
                    data[INTERMEDIATE_STOPS] = liveJourney.intermediateStops
                    data[PLATFORM_UPDATE_AVAILABLE] = liveJourney.platformUpdates
                    data[INTERRUPTION] = liveJourney.interruptionUpdates
                }
            }
            // Keys written unconditionally may hold null, as said above.
            @Suppress("UNCHECKED_CAST")
            return data as Map<String, Any>
        }
}

private const val DIRECTION = "directions"
private const val SEGMENTS_COUNTS = "segments_count"
private const val TRANSPORT_TYPE = "transport_type"
private const val JOURNEY_PHASE = "journey_phase"
private const val TICKET_TYPE = "ticket_type"
private const val DEPARTURE_POSITION_ID = "departure_position_id"
private const val DEPARTURE_POSITION_NAME = "departure_position_name"
private const val ARRIVAL_POSITION_ID = "arrival_position_id"
private const val ARRIVAL_POSITION_NAME = "arrival_position_name"
private const val RECOMMENDATION_AVAILABLE = "recommendation_available"
private const val RECOMMENDATION_PRICE_SHOWN = "recommendation_price_shown"
private const val PROVIDER_CODE = "provider_code"
private const val PLATFORM = "booking_platform"
private const val BOOKING_ID = "booking_id"
private const val JOURNEY_ID = "journey_id"
private const val MINS_TO_DEPARTURE = "mins_to_departure"
private const val AIRPORT_TRANSFER_MIN_PRICE = "airport-transfer-min-price"
private const val LIVE_TRACKER_PHASE = "live_tracker_phase"
private const val GEO_LOCATION_ON = "geo_location_on"
private const val NOTIFICATION_ALLOWED = "notifications_allowed"
private const val GEO_LOCATION_ALLOWED = "geo_location_allowed"
private const val LIVE_JOURNEY = "is_live_journey"
private const val INTERMEDIATE_STOPS = "intermediate_stops_available"
private const val PLATFORM_UPDATE_AVAILABLE = "platform_updates_available"
private const val INTERRUPTION = "interruption_updates_available"
