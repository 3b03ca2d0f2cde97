/*
 * Exposes a segment list unchanged as an Iterable, so its segments can be handled one at a time.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object TicketsRepositoryGetSegment1 : (List<JourneySegmentDto>) -> Iterable<JourneySegmentDto> {
    override fun invoke(it: List<JourneySegmentDto>): Iterable<JourneySegmentDto> {
        return it
    }
}
