/*
 * Orders journey segments in ascending order of departureDateTime.millisecondsInstant().
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal class UpcomingSegmentDepartureComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to JourneySegmentDto, so any other element type throws
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as JourneySegmentDto).departureDateTime.millisecondsInstant(),
        (o2 as JourneySegmentDto).departureDateTime.millisecondsInstant()
    )
}
