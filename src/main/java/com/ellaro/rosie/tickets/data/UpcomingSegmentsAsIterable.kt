/*
 * Exposes a list of journey segments as an Iterable by returning the same list instance.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object UpcomingSegmentsAsIterable : (List<JourneySegmentDto>) -> Iterable<JourneySegmentDto> {
    override fun invoke(it: List<JourneySegmentDto>): Iterable<JourneySegmentDto> = it
}
