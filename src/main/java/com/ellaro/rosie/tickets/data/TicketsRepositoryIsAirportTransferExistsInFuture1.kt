/*
 * Passes the segment list through unchanged as an Iterable, so later steps can check segments
 * individually.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

internal object TicketsRepositoryIsAirportTransferExistsInFuture1 : (List<JourneySegmentDto>) -> Iterable<JourneySegmentDto> {
    override fun invoke(it: List<JourneySegmentDto>): Iterable<JourneySegmentDto> {
        return it
    }
}
