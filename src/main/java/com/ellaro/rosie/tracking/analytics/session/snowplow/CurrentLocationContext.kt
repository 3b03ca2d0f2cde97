/*
 * Builds a context describing a location: its type, its name, whether it was shown, and its
 * distance. The map is filled once at construction.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import kotlin.math.roundToInt

private const val LOCATION_TYPE = "location_type"
private const val LOCATION_NAME = "location_name"
private const val LOCATION_VARIANT_SHOWN = "location_variant_shown"
private const val DISTANCE_TO_LOCATION = "distance_to_location"

class CurrentLocationContext(
    locationType: String,
    locationName: String,
    isLocationShown: Boolean,
    distanceToLocation: Float
) : SnowplowContext {

    override val type = SnowplowContextType.CURRENT_LOCATION_CONTEXT
    /**
     * Holds mixed value types, so it is typed as Any. The shown flag becomes "true" or "false",
     * and the distance becomes a rounded Int, for example 12.4f gives 12 and 12.5f gives 13. A NaN
     * distance makes roundToInt throw.
     */
    override val payload: Map<String, Any> = mutableMapOf(
        LOCATION_TYPE to locationType,
        LOCATION_NAME to locationName,
        LOCATION_VARIANT_SHOWN to isLocationShown.toString(),
        DISTANCE_TO_LOCATION to distanceToLocation.roundToInt()
    )
}
