/*
 * Describes a selected location using the position id, position type and, when known, the list
 * index from a LocationModel.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val POSITION_ID = "position-id"
private const val POSITION_TYPE = "position-type"
private const val LIST_INDEX = "list-index"

class LocationSelectContext(private val locationModel: LocationModel) : SnowplowContext {

    override val type = SnowplowContextType.LOCATION_SELECT_CONTEXT
    /**
     * The model is read once at construction. list-index is left out entirely when listIndex is
     * null, so the payload holds either two or three entries.
     */
    override val payload: Map<String, Any> = mutableMapOf<String, Any>().apply {
        put(POSITION_ID, locationModel.positionId)
        put(POSITION_TYPE, locationModel.positionType)
        locationModel.listIndex?.let { put(LIST_INDEX, it) }
    }
}
