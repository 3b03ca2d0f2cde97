/*
 * Maps transport modes to drawable resource ids: a journey's first segment picks a large spot
 * illustration, while a UI-level mode picks a small blue icon. Unmatched or null modes give null.
 */
package com.ellaro.rosie.bdp.util

import com.ellaro.rosie.bdp.ui.model.TransportModeUi
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

object BdpViewUtil {
    fun getImageForTransport(journeySegments: List<JourneySegmentDto>): Int? {
        // An empty journey falls back to the train illustration instead of null. Otherwise only
        // the first segment's mode counts, so a bus-then-train journey shows the bus illustration.
        if (journeySegments.isEmpty()) return R.drawable.ic_spot_illustration_train

        return getImageForTravelMode(journeySegments[0].travelMode)
    }

    fun getImageForTravelMode(travelMode: TransportMode?): Int? {
        return when (travelMode) {
            TransportMode.bus -> R.drawable.ic_spot_illustration_bus
            TransportMode.train -> R.drawable.ic_spot_illustration_train
            TransportMode.flight -> R.drawable.ic_spot_illustration_flight
            TransportMode.ferry -> R.drawable.ic_spot_illustration_ferry
            else -> null
        }
    }

    fun getIconImageForTravelMode(travelMode: TransportModeUi?): Int? {
        return when (travelMode) {
            TransportModeUi.BUS -> R.drawable.ic_bus_blue
            TransportModeUi.TRAIN -> R.drawable.ic_train_blue
            TransportModeUi.FLIGHT -> R.drawable.ic_flight_blue
            TransportModeUi.FERRY -> R.drawable.ic_ferry_blue
            else -> null
        }
    }
}
