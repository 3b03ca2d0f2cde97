/*
 * Predicate that keeps every journey segment whose travel mode is not flight, so flight legs drop
 * out of the filtered list.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object TicketsRepositoryGetSegmentListForAirportTransfer3 : (JourneySegmentDto) -> Boolean {
    override fun invoke(it: JourneySegmentDto): Boolean {
        return it.travelMode != TransportMode.flight
    }
}
