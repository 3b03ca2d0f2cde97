/*
 * Sorts journey segments by departure date and time, earliest first, and returns a new list,
 * leaving the input untouched.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object TicketsRepositoryGetSegmentListForAirportTransfer1 : (List<JourneySegmentDto>) -> List<JourneySegmentDto> {
    override fun invoke(it: List<JourneySegmentDto>) = it.sortedBy { journeySegmentDto ->
        journeySegmentDto.departureDateTime.millisecondsInstant()
    }
}
