/*
 * Wraps the stored location model in a LocationSelectContext and appends it to the caller's list.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext

internal class DestinationClickLocationSelectAdder(
    private val list: MutableList<SnowplowContext>,
    private val locationModel: LocationModel
) {
    suspend operator fun invoke() {
        // Each call adds a new context object, so repeated calls leave duplicates.
        list.add(LocationSelectContext(locationModel))
    }
}
