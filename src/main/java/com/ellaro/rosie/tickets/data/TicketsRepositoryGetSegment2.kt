/*
 * Predicate that keeps only the journey segment whose journeySegmentId exactly equals the given
 * segmentId.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal class TicketsRepositoryGetSegment2(private val segmentId: String) : (JourneySegmentDto) -> Boolean {
    override fun invoke(it: JourneySegmentDto): Boolean {
        return it.journeySegmentId == segmentId
    }
}
