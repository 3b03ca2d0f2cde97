/*
 * Returns the segment list unchanged, typed as an Iterable, so a following step can work through
 * individual segments.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object TicketsRepositoryGetSegmentListForAirportTransfer2 : (List<JourneySegmentDto>) -> Iterable<JourneySegmentDto> {
    override fun invoke(it: List<JourneySegmentDto>): Iterable<JourneySegmentDto> {
        return it
    }
}
