/*
 * Returns a new list of journey segments ordered by departure instant, and ties keep their input
 * order.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object UpcomingSegmentsSorter : (List<JourneySegmentDto>) -> List<JourneySegmentDto> {
    override fun invoke(it: List<JourneySegmentDto>): List<JourneySegmentDto> =
        it.sortedWith(UpcomingSegmentDepartureComparator())
}
