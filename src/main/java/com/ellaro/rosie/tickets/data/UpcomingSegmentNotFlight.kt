/*
 * Returns true for any journey segment whose travelMode is not TransportMode.flight, and false for
 * flights.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object UpcomingSegmentNotFlight : (JourneySegmentDto) -> Boolean {
    override fun invoke(it: JourneySegmentDto): Boolean = TransportMode.flight != it.travelMode
}
