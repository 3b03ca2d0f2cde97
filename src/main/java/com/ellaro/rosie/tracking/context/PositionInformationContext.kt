/*
 * Builds the position-information analytics context from three strings given at construction. Each
 * string is stored under its own key with no null or empty check.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val POSITION_ID = "position_id"
private const val STATION_ID = "station_id"
private const val TRAVEL_MODE = "travel_mode"

internal class PositionInformationContext(positionId : String,
                                          stationId: String,
                                          travelMode: String) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.POSITION_INFORMATION_CONTEXT
    /**
     * The map is filled once, so the payload never changes after the object is created.
     */
    override val payload: Map<String, String> = mutableMapOf<String, String>().apply {
        this[POSITION_ID] = positionId
        this[STATION_ID] = stationId
        this[TRAVEL_MODE] = travelMode
    }
}
