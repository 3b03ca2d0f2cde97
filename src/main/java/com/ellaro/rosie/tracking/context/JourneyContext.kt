/*
 * Builds the journey Snowplow context from a journey details DTO, copying ids, mode, duration and
 * flags into a fixed payload. It also supplies an empty context of the same type for clearing.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

internal class JourneyContext(journey: JourneyDetailsDto) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.JOURNEY_CONTEXT
    /**
     * The payload is computed once at construction and holds all eight keys. is_fully_direct is
     * true only for exactly 0 stops, so 1 stop gives false.
     */
    override val payload: Map<String, Any> =
        mutableMapOf(
            JOURNEY_ID to journey.journeyId.toLong(),
            TRAVEL_MODE to journey.transportMode.name,
            DEPARTURE_POSITION_ID to journey.fromPosition.positionId,
            ARRIVAL_POSITION_ID to journey.toPosition.positionId,
            DURATION_IN_MINUTES to journey.duration,
            IS_FULLY_DIRECT to (journey.stop.stops == 0),
            IS_FULLY_ON_SITE to journey.isEllaRoBooking,
            IS_ROUTED_CONNECTION to journey.isRoutedConnection
        )

    companion object {
        // Creates a new object on each call, carrying JOURNEY_CONTEXT with an empty payload in
        // place of the eight keys.
        fun instanceToClear(): SnowplowContext = object : SnowplowContext {
            override val type: SnowplowContextType = SnowplowContextType.JOURNEY_CONTEXT
            override val payload = emptyMap<String, Any>()
        }
    }
}

private const val JOURNEY_ID = "id"
private const val TRAVEL_MODE = "travel_mode"
private const val DEPARTURE_POSITION_ID = "departure_position_id"
private const val ARRIVAL_POSITION_ID = "arrival_position_id"
private const val DURATION_IN_MINUTES = "duration_minutes"
private const val IS_FULLY_DIRECT = "is_fully_direct"
private const val IS_FULLY_ON_SITE = "is_fully_onsite"
private const val IS_ROUTED_CONNECTION = "is_routed_connection"
